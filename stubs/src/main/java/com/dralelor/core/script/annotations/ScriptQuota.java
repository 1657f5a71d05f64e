// Host stand-in: a quota that the host counts for a script API method.
package com.dralelor.core.script.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScriptQuota
{
    String category();

    int limit() default -1;

    ScriptLimit[] limits() default {};

    com.dralelor.core.quota.config.QuotaExceedAction action();

    String description() default "";
}

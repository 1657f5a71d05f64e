// Host stand-in: names the quota that the host counts for a call.
package com.dralelor.core.script.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScriptQuotaRef
{
    String name();
}

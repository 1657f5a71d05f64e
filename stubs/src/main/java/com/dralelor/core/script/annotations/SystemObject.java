// Host stand-in: marks a script API class as a system object type and describes it.
package com.dralelor.core.script.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SystemObject
{
    Localized displayName();

    Localized description();

    Class<?> ormClass() default Object.class;

    Class<?> wrapperClass() default Object.class;

    boolean contentObject() default false;

    String searchDef() default "";
}

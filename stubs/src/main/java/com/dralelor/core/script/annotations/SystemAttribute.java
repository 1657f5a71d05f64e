// Host stand-in: describes a system attribute of a system object.
package com.dralelor.core.script.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SystemAttribute
{
    Localized displayName();

    String capiName() default "";

    String type() default "";

    boolean mandatory() default false;

    String group() default "";

    double position() default 0.0;

    boolean localizable() default false;

    boolean direct() default false;

    double minValue() default Double.NaN;

    double maxValue() default Double.NaN;

    boolean queryable() default false;

    SystemAttributeValue[] values() default {};

    boolean immutableValueList() default false;
}

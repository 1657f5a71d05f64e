// Host stand-in: one value of a system attribute's value list.
package com.dralelor.core.script.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SystemAttributeValue
{
    String value();

    Localized displayName();

    boolean defaultValue() default false;
}

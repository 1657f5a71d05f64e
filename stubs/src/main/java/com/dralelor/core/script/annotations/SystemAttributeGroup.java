// Host stand-in: a group of system attributes of a system object.
package com.dralelor.core.script.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SystemAttributeGroup
{
    String id();

    Localized displayName();
}

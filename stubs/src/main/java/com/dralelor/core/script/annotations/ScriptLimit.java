// Host stand-in: a limit of the script quota for one kind of activity.
package com.dralelor.core.script.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScriptLimit
{
    com.dralelor.core.activity.ActivityType type();

    int limit();
}

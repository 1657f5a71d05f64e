// Host stand-in: a script value that the script API reads as a sequence; here a script array (Rhino's).
package com.dralelor.core.script.capi.adapter.scriptobject;

import org.mozilla.javascript.NativeArray;

/**
 * The arrays of the host's scripts are JSArrays (see JSArray.ScriptContextFactory), so a script's
 * array can be passed wherever a JSIterable is taken. As a java.util.List it gives its elements
 * unwrapped, with undefined and holes as null.
 */
public abstract class JSIterable extends NativeArray
{
    private static final long serialVersionUID = 1L;

    protected JSIterable(long length)
    {
        super(length);
    }

    protected JSIterable(Object[] elements)
    {
        super(elements);
    }
}

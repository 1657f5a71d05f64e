// Host stand-in: base of the factories that turn host objects into script API objects and back.
package com.dralelor.core.script.capi.adapter;

public abstract class AdapterFactory
{
    /**
     * Unwraps a script API object to the host object it stands for; anything else is returned as is.
     */
    public static Object toInternal(Object object)
    {
        return object instanceof Adapter<?> adapter ? adapter.__impl() : object;
    }
}

// Host stand-in: a factory for one script API class; wrap(null) gives null.
package com.dralelor.core.script.capi.adapter;

public abstract class SimpleAdapterFactory<T, S> extends AdapterFactory implements ObjectWrapper<T, S>
{
    public abstract T ctor(S object);

    @Override
    public T wrap(S object)
    {
        return object == null ? null : ctor(object);
    }
}

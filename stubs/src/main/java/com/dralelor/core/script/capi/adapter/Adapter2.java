// Host stand-in: an adapter that also keeps the factory which created it.
package com.dralelor.core.script.capi.adapter;

public abstract class Adapter2<R, F> extends Adapter<R>
{
    private final F factory;

    protected Adapter2(F factory, R impl)
    {
        super(impl);
        this.factory = factory;
    }

    public F __factory()
    {
        return factory;
    }
}

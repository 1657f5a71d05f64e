// Host stand-in: base of the script API classes that wrap one host object.
package com.dralelor.core.script.capi.adapter;

public abstract class Adapter<S>
{
    protected S impl;

    protected Adapter(S impl)
    {
        this.impl = impl;
    }

    public S __impl()
    {
        return impl;
    }
}

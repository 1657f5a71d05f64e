// Host stand-in: turns a host object into its script API object.
package com.dralelor.core.script.capi.adapter;

public interface ObjectWrapper<A, R>
{
    A wrap(R object);
}

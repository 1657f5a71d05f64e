// Host stand-in: base of the script API classes that wrap no single host object.
package com.dralelor.core.script.capi.adapter;

public abstract class API
{
    protected API()
    {
    }
}

// Host stand-in: the default attribute value context; a value written in it is the object's own,
// not a site's.
package com.dralelor.beehive.core.capi.domain;

public class DefaultContext implements AVContext
{
    private static final DefaultContext instance = new DefaultContext();

    private DefaultContext()
    {
    }

    public static DefaultContext getInstance()
    {
        return instance;
    }
}

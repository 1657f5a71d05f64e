// Host stand-in: the location that a redirect leads to.
package com.dralelor.beehive.core.internal.url;

public class URLRedirectLocation
{
    private final String location;

    public URLRedirectLocation(String location)
    {
        this.location = location;
    }

    public String getLocation()
    {
        return location;
    }
}

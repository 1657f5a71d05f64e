// Host stand-in: a URL that the URL builder made (see URLUtils2).
package com.dralelor.beehive.core.internal.url;

public class URLObj
{
    private final String url;

    public URLObj(String url)
    {
        this.url = url;
    }

    @Override
    public String toString()
    {
        return url;
    }
}

// Host stand-in: a parameter of a URL's query.
package com.dralelor.beehive.core.internal.url;

public class URLParameter
{
    final String name;
    final String value;

    public URLParameter(String name, String value)
    {
        this.name = name;
        this.value = value;
    }
}

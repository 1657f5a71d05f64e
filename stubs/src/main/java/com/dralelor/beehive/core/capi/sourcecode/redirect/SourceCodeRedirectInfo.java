// Host stand-in: where a source code leads: "home" (the storefront's home page) or a URL.
package com.dralelor.beehive.core.capi.sourcecode.redirect;

public class SourceCodeRedirectInfo
{
    private final String target;

    public SourceCodeRedirectInfo(String target)
    {
        this.target = target;
    }

    public String getTarget()
    {
        return target;
    }
}

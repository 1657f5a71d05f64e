// Host stand-in: turns a redirect info into a URL: "home" is the storefront's root "/", a path or an
// http(s) URL stays as it is; anything else (or none) is invalid.
package com.dralelor.beehive.core.capi.sourcecode.redirect;

import org.springframework.stereotype.Component;

@Component
public class SourceCodeRedirectResolver
{
    public String getRedirectUrl(SourceCodeRedirectInfo info) throws InvalidRedirectInfoException
    {
        String target = info == null ? null : info.getTarget();
        if ("home".equals(target))
        {
            return "/";
        }
        if (target == null || !target.matches("/.*|https?://.+"))
        {
            throw new InvalidRedirectInfoException("Not a redirect: " + target);
        }
        return target;
    }
}

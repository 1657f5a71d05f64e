// Host stand-in: picks the context that an attribute value is written in: a site-specific
// attribute on a request on a site gets that site's context, everything else the default context.
package com.dralelor.beehive.core.capi.domain;

import com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition;
import com.dralelor.beehive.core.capi.request.Request;

public class AVContextProvider
{
    private static final AVContextProvider instance = new AVContextProvider();

    private AVContextProvider()
    {
    }

    public static AVContextProvider getInstance()
    {
        return instance;
    }

    public AVContext getContext(ObjectAttributeDefinition definition)
    {
        Request request = Request.getCurrent();
        if (definition.isSiteSpecific() && request != null && DomainProvider.getInstance().isStorefrontSite())
        {
            return new SiteContext(request.getSite());
        }
        return DefaultContext.getInstance();
    }

    /**
     * The context of one site: ExtensibleObject keeps a value written in it per site.
     */
    static final class SiteContext implements AVContext
    {
        final Domain site;

        SiteContext(Domain site)
        {
            this.site = site;
        }
    }
}

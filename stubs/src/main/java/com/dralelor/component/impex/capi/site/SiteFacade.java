// Host stand-in: a site as the site management sees it; its repository domain is the site domain.
package com.dralelor.component.impex.capi.site;

import com.dralelor.beehive.core.capi.domain.Domain;

public class SiteFacade
{
    private final Domain site;

    public SiteFacade(Domain site)
    {
        this.site = site;
    }

    public Domain getRepositoryDomain()
    {
        return site;
    }
}

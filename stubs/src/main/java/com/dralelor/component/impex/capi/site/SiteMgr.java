// Host stand-in: the site management: the server's sites, here the one site of DomainMgr.
package com.dralelor.component.impex.capi.site;

import com.dralelor.beehive.core.capi.domain.DomainMgr;

import java.util.Set;

import org.springframework.stereotype.Component;

@Component("SiteMgr")
public class SiteMgr
{
    private final DomainMgr domainMgr;

    public SiteMgr(DomainMgr domainMgr)
    {
        this.domainMgr = domainMgr;
    }

    public Set<SiteFacade> getAllSites()
    {
        return Set.of(new SiteFacade(domainMgr.getSiteDomain()));
    }
}

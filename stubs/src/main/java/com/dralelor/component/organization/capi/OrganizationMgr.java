// Host stand-in: the organization structure: the one organization of DomainMgr, which owns the site.
package com.dralelor.component.organization.capi;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;

import org.springframework.stereotype.Component;

@Component("OrganizationMgr")
public class OrganizationMgr
{
    private final DomainMgr domainMgr;

    public OrganizationMgr(DomainMgr domainMgr)
    {
        this.domainMgr = domainMgr;
    }

    public Organization getOrganizationBySite(Domain site)
    {
        return site == domainMgr.getSiteDomain() ? new Organization(domainMgr.getOrganizationDomain()) : null;
    }

    public Organization getOrganizationByID(String id)
    {
        return DomainMgr.ORGANIZATION.equals(id) ? new Organization(domainMgr.getOrganizationDomain()) : null;
    }
}

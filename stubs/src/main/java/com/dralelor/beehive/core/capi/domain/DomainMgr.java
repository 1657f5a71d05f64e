// Host stand-in: the server's domains: one organization ("Sites"), one site named
// "<organization>-<site ID>-Site" (setting dralelor.site gives the site ID), and the site's
// customer list domain, named after the site ID.
package com.dralelor.beehive.core.capi.domain;

import java.util.function.Predicate;
import java.util.stream.Stream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component("DomainMgr")
public class DomainMgr
{
    public static final String ORGANIZATION = "Sites";

    private final String siteID;
    private final Domain organization;
    private final Domain site;
    private final Domain customerList;

    public DomainMgr(@Value("${dralelor.site}") String siteID)
    {
        this.siteID = siteID;
        organization = new Domain(ORGANIZATION, null);
        site = new Domain(ORGANIZATION + "-" + siteID + "-Site", null);
        customerList = new Domain(siteID, site);
    }

    public String getSiteID()
    {
        return siteID;
    }

    public Domain getOrganizationDomain()
    {
        return organization;
    }

    public Domain getSiteDomain()
    {
        return site;
    }

    public Domain getCustomerListDomain()
    {
        return customerList;
    }

    public Domain getDomainByName(String name)
    {
        return find(domain -> domain.getDomainName().equals(name));
    }

    public Domain getDomainByUUID(String uuid)
    {
        return find(domain -> domain.getDomainID().equals(uuid));
    }

    private Domain find(Predicate<Domain> condition)
    {
        return Stream.of(organization, site, customerList).filter(condition).findFirst().orElse(null);
    }
}

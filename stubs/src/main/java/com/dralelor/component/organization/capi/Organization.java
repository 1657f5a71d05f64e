// Host stand-in: an organization, the owner of sites; its ID is its domain's name.
package com.dralelor.component.organization.capi;

import com.dralelor.beehive.core.capi.domain.Domain;

public class Organization
{
    private final Domain domain;

    public Organization(Domain domain)
    {
        this.domain = domain;
    }

    public String getID()
    {
        return domain.getDomainName();
    }

    public Domain getDomain()
    {
        return domain;
    }
}

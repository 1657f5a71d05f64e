// Host stand-in: a domain of the server, the organization, a site, or a site's customer list, that
// owns stored objects.
package com.dralelor.beehive.core.capi.domain;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Domain
{
    private final String domainID;
    private final String domainName;
    private final Domain site;

    public Domain(String domainName, Domain site)
    {
        this.domainID = UUID.nameUUIDFromBytes(domainName.getBytes(StandardCharsets.UTF_8)).toString();
        this.domainName = domainName;
        this.site = site == null ? this : site;
    }

    public String getDomainID()
    {
        return domainID;
    }

    public String getDomainName()
    {
        return domainName;
    }

    /**
     * The site that this domain belongs to; the organization and a site are their own.
     */
    public Domain getSite()
    {
        return site;
    }
}

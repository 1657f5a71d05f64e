// Host stand-in: answers the domains of the current request's site. Site-level objects (data,
// orders, baskets, campaigns, preferences, custom objects) live in the site domain, customers in
// the site's customer list domain, agent users and organization custom objects in the organization.
package com.dralelor.beehive.core.capi.domain;

import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.component.foundation.customer.list.CustomerList;
import com.dralelor.component.foundation.customer.list.CustomerListImpl;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import org.springframework.stereotype.Component;

@Component
public class DomainProvider
{
    private final DomainMgr domainMgr;
    private final Store store;

    public DomainProvider(DomainMgr domainMgr, Store store)
    {
        this.domainMgr = domainMgr;
        this.store = store;
    }

    public static DomainProvider getInstance()
    {
        return Beans.getBean(DomainProvider.class);
    }

    public Domain getCurrentSite()
    {
        return Request.getCurrent().getSite();
    }

    public Domain getSiteDomain()
    {
        return getCurrentSite();
    }

    public Domain getSiteDataDomain()
    {
        return getCurrentSite();
    }

    public Domain getOrderDomain()
    {
        return getCurrentSite();
    }

    public Domain getBasketDomain()
    {
        return getCurrentSite();
    }

    public Domain getCampaignDomain()
    {
        return getCurrentSite();
    }

    public Domain getSitePreferenceDomain()
    {
        return getCurrentSite();
    }

    public Domain getSiteCustomObjectDomain()
    {
        return getCurrentSite();
    }

    public Domain getOrganizationDomain()
    {
        return domainMgr.getOrganizationDomain();
    }

    public Domain getOrgCustomObjectDomain()
    {
        return domainMgr.getOrganizationDomain();
    }

    public Domain getCustomerDomain()
    {
        CustomerList customerList = getCustomerList();
        return customerList == null ? null : customerList.getCustomerListDomain();
    }

    /**
     * True when the request runs on a site, not on the organization.
     */
    public boolean isStorefrontSite()
    {
        return getCurrentSite() != domainMgr.getOrganizationDomain();
    }

    public String getSiteID()
    {
        return domainMgr.getSiteID();
    }

    /**
     * The site's customer list: the one whose ID is the site ID, if the store holds it.
     */
    public CustomerList getCustomerList()
    {
        return CustomerListImpl.get(store, domainMgr, domainMgr.getSiteID());
    }
}

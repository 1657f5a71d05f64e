// Host stand-in: finds customer lists (records of kind "CustomerList" in the organization) and
// counts their registered customers.
package com.dralelor.component.foundation.customer.list;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.host.Store;

import org.springframework.stereotype.Component;

@Component("CustomerListMgr")
public class CustomerListMgr
{
    private final Store store;
    private final DomainMgr domainMgr;

    public CustomerListMgr(Store store, DomainMgr domainMgr)
    {
        this.store = store;
        this.domainMgr = domainMgr;
    }

    public CustomerList getCustomerList(Domain organization, String id)
    {
        return CustomerListImpl.get(store, domainMgr, id);
    }

    /**
     * The list of the site: the one whose ID is the site ID.
     */
    public CustomerList getSiteCustomerList(Domain site)
    {
        return CustomerListImpl.get(store, domainMgr, domainMgr.getSiteID());
    }

    public int getCustomerCount(CustomerList customerList)
    {
        return (int)store.list(customerList.getCustomerListDomain().getDomainName(), "Customer").stream()
                        .filter(r -> r.get("Login") != null).count();
    }
}

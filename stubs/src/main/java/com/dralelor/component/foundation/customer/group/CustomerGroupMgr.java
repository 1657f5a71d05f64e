// Host stand-in: finds the customer groups of a domain in the store.
package com.dralelor.component.foundation.customer.group;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.Collection;

import org.springframework.stereotype.Component;

/**
 * Lists or gets a domain's CustomerGroup records; an unknown ID gives null.
 */
@Component("CustomerGroupMgr")
public class CustomerGroupMgr
{
    private final Store store;

    public CustomerGroupMgr(Store store)
    {
        this.store = store;
    }

    public Collection<CustomerGroup> getCustomerGroups(Domain domain)
    {
        return store.list(domain.getDomainName(), "CustomerGroup").stream().map(CustomerGroup::new).toList();
    }

    public CustomerGroup getCustomerGroup(String id, Domain domain)
    {
        Record record = store.get(domain.getDomainName(), "CustomerGroup", id);
        return record == null ? null : new CustomerGroup(record);
    }
}

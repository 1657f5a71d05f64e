// Host stand-in: what a session's requests run under: its customer's groups.
package com.dralelor.beehive.core.capi.request;

import com.dralelor.component.foundation.customer.Customer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class EffectiveContext
{
    private final Customer customer;

    EffectiveContext(Customer customer)
    {
        this.customer = customer;
    }

    /**
     * The customer groups of the session's customer (none without a customer).
     */
    public Collection<Object> getCustomerGroups()
    {
        List<Object> groups = new ArrayList<>();
        if (customer != null)
        {
            customer.createCustomerGroupIterator().forEachRemaining(groups::add);
        }
        return groups;
    }
}

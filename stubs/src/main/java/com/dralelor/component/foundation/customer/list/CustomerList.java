// Host stand-in: a list of customers that one or more sites share; its customers live in its own
// domain.
package com.dralelor.component.foundation.customer.list;

import com.dralelor.beehive.core.capi.domain.Domain;

public interface CustomerList
{
    String getID();

    Domain getCustomerListDomain();
}

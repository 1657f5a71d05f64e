// Host stand-in: finds the product lists (wish lists, gift registries) of a domain.
package com.dralelor.beehive.list.capi.product;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.component.foundation.customer.Address;
import com.dralelor.component.foundation.customer.Customer;

import java.util.Collection;

public interface ProductListMgr
{
    Collection<?> getProductLists(Domain domain, Address address);

    Collection<?> getProductLists(Domain domain, Customer customer, ProductListTypeEnum type);
}

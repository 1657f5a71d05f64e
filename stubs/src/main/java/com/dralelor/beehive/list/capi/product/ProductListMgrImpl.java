// Host stand-in: the product list manager, over the "ProductList" records of a domain; a list
// refers to its shipping address by the attribute ShippingAddressID, to its owner by CustomerID and
// to its type by Type (ProductListTypeEnum).
package com.dralelor.beehive.list.capi.product;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.component.foundation.customer.Address;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.host.Store;

import java.util.Collection;

import org.springframework.stereotype.Component;

@Component("ProductListMgr")
public class ProductListMgrImpl implements ProductListMgr
{
    private final Store store;

    public ProductListMgrImpl(Store store)
    {
        this.store = store;
    }

    @Override
    public Collection<?> getProductLists(Domain domain, Address address)
    {
        return store.select(domain.getDomainName(), "ProductList", "ShippingAddressID",
                        ((PersistentObject)address).getUUID());
    }

    @Override
    public Collection<?> getProductLists(Domain domain, Customer customer, ProductListTypeEnum type)
    {
        return store.select(domain.getDomainName(), "ProductList", "CustomerID", customer.getUUID()).stream()
                        .filter(r -> String.valueOf(type.getValue()).equals(String.valueOf(r.get("Type")).trim())).toList();
    }
}

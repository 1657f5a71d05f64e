// Host stand-in: the shipping methods of the sites (see ShippingMethod), in the order of their IDs.
package com.dralelor.beehive.bsc.capi.shipping;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.Comparator;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("ShippingMethodMgr")
public class ShippingMethodMgr
{
    private final Store store;

    public ShippingMethodMgr(Store store)
    {
        this.store = store;
    }

    public List<ShippingMethod> getActiveShippingMethods(Domain domain)
    {
        return store.list(domain.getDomainName(), "ShippingMethod").stream().sorted(Comparator.comparing(Record::getID))
                        .map(ShippingMethod::new).filter(method -> method.is("Online")).toList();
    }

    /**
     * The active method marked Default; null if there is none.
     */
    public ShippingMethod getDefaultShippingMethod(Domain domain)
    {
        return getActiveShippingMethods(domain).stream().filter(method -> method.is("Default")).findFirst().orElse(null);
    }

    public ShippingMethod getShippingMethod(Domain domain, String id)
    {
        Record method = store.get(domain.getDomainName(), "ShippingMethod", id);
        return method == null ? null : new ShippingMethod(method);
    }
}

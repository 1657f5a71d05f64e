// Host stand-in: gives the baskets of a site and touches each that it gives (its Touched stamp); a
// customer's current basket is the last touched of those that the access grants.
package com.dralelor.beehive.bts.capi.orderprocess.basket;

import com.dralelor.beehive.bts.capi.orderprocess.OrderProcessMgr;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.Comparator;

import org.springframework.stereotype.Component;

@Component("basketTouchProvider")
public class BasketProvider
{
    private final Store store;
    private final OrderProcessMgr orderProcessMgr;

    public BasketProvider(Store store, OrderProcessMgr orderProcessMgr)
    {
        this.store = store;
        this.orderProcessMgr = orderProcessMgr;
    }

    private static Basket touch(Basket basket)
    {
        if (basket != null)
        {
            basket.getRecord().set("Touched", System.nanoTime());
        }
        return basket;
    }

    /**
     * A new basket of the customer in the session's currency.
     */
    public Basket createBasket(Customer customer, Domain domain)
    {
        return touch(orderProcessMgr.createBasket(customer, domain, Request.getCurrent().getSession().getCurrency().getMnemonic()));
    }

    public Basket getBasket(Domain domain, String uuid)
    {
        Record basket = store.get(domain.getDomainName(), "Basket", uuid);
        return touch(basket == null ? null : new Basket(basket));
    }

    public Basket getBasket(Customer customer, Domain domain, CustomerBasketAccess access)
    {
        return touch(store.select(domain.getDomainName(), "Basket", "CustomerID", customer.getUUID()).stream().map(Basket::new)
                        .filter(access::grants).max(Comparator.comparingLong(b -> (Long)b.getRecord().get("Touched")))
                        .orElse(null));
    }

    /**
     * The basket kept for a registered customer from an earlier visit: its current one.
     */
    public Basket getStoredBasket(Customer customer, Domain domain)
    {
        return customer.isRegistered() ? getBasket(customer, domain, new CustomerBasketAccessImpl()) : null;
    }
}

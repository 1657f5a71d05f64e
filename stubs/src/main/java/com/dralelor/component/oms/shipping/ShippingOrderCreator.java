// Host stand-in: the order center's shipping order creator. Of the site's placed orders (status NEW
// or OPEN) that the options' query selects, in the order of their sort, it gives each shipment with
// product line items that has no shipping order one (see ShippingOrder): status CONFIRMED, the
// shipment's ShippingMethodID or else the site's default method, an item for each product line item.
// Each order is done in a transaction of its own; one that fails is undone and reported.
package com.dralelor.component.oms.shipping;

import com.dralelor.beehive.bsc.capi.shipping.ShippingMethod;
import com.dralelor.beehive.bsc.capi.shipping.ShippingMethodMgr;
import com.dralelor.beehive.bts.capi.orderprocess.ProductLineItem;
import com.dralelor.beehive.bts.capi.orderprocess.Shipment;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Order;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.OrderConstants.OrderStatus;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrder;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrderCreationOptionsRX;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrderStatus;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.orm.capi.transaction.ORMTransactionCallable;
import com.dralelor.host.Query;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.List;
import java.util.UUID;

import org.springframework.stereotype.Component;

@Component("ShippingOrderCreator")
public class ShippingOrderCreator
{
    /**
     * Told of each shipping order made and each order that failed.
     */
    public interface CreationListener
    {
        void created(ShippingOrder shippingOrder);

        void failed(Order order, Exception e);
    }

    private final Store store;
    private final ShippingMethodMgr shippingMethodMgr;

    public ShippingOrderCreator(Store store, ShippingMethodMgr shippingMethodMgr)
    {
        this.store = store;
        this.shippingMethodMgr = shippingMethodMgr;
    }

    /**
     * Makes the shipping orders; the number of orders worked on.
     */
    public int create(Domain domain, ShippingOrderCreationOptionsRX options, CreationListener listener)
    {
        List<Order> orders = Query.select(store.list(domain.getDomainName(), "Order"), options.getQuery(), options.getSort()).stream()
                        .map(Order::new).filter(order -> order.getStatus() == OrderStatus.NEW.getStatus()
                            || order.getStatus() == OrderStatus.OPEN.getStatus()).toList();
        for (Order order : orders)
        {
            try
            {
                new ORMTransactionCallable<>(() -> create(domain, order)).call().forEach(listener::created);
            }
            catch (Exception e)
            {
                listener.failed(order, e);
            }
        }
        return orders.size();
    }

    private List<ShippingOrder> create(Domain domain, Order order)
    {
        ShippingMethod defaultMethod = shippingMethodMgr.getDefaultShippingMethod(domain);
        return order.getLineItemGroups().stream().filter(shipment -> !shipment.getProductLineItems().isEmpty()
            && store.select(domain.getDomainName(), "ShippingOrder", "ShipmentID", shipment.getUUID()).isEmpty()).map(shipment -> {
                Record record = new Record(domain.getDomainName(), "ShippingOrder", UUID.randomUUID().toString());
                record.set("OrderID", order.getUUID());
                record.set("ShipmentID", shipment.getUUID());
                record.set("ShippingOrderNumber", String.format("%08d", store.next(domain.getDomainName(), "ShippingOrderNo")));
                record.set("Status", ShippingOrderStatus.CONFIRMED.name());
                Object method = shipment.getAttribute("ShippingMethodID");
                record.set("ShippingMethodID", method != null ? method : defaultMethod == null ? null : defaultMethod.getID());
                store.put(record);
                for (ProductLineItem item : shipment.getProductLineItems())
                {
                    Record soItem = new Record(domain.getDomainName(), "ShippingOrderItem", UUID.randomUUID().toString());
                    soItem.set("ShippingOrderNumber", record.get("ShippingOrderNumber"));
                    soItem.set("LineItemID", item.getUUID());
                    store.put(soItem);
                }
                return new ShippingOrder(record);
            }).toList();
    }
}

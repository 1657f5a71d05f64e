// Host stand-in: a product line item of an order as the order center sees it, an item that shipping
// orders ship (see ShippingOrderItem).
package com.dralelor.beehive.bts.capi.orderprocess.fulfillment;

import com.dralelor.beehive.bts.capi.orderprocess.ProductLineItem;
import com.dralelor.beehive.foundation.quantity.Quantity;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.math.BigDecimal;
import java.util.UUID;

public class OrderLineItem extends ProductLineItem
{
    public OrderLineItem(Record record)
    {
        super(record);
    }

    /**
     * Moves the quantity of the item (not available: all of it) into the shipping order of that
     * number. All of it leaves its former shipping order; a part is split off into an item of its
     * own if splitIfPartial, the rest staying. A quantity that is not positive, more than the item's
     * or a part without splitIfPartial is an IllegalArgumentException.
     */
    public ShippingOrderItem createShippingOrderItem(Quantity quantity, String shippingOrderNumber, boolean splitIfPartial)
    {
        Store store = Beans.getBean(Store.class);
        BigDecimal whole = getQuantity(), moved = quantity.isAvailable() ? quantity.getValue() : whole;
        int part = moved.compareTo(whole);
        if (moved.signum() <= 0 || part > 0 || part < 0 && !splitIfPartial)
        {
            throw new IllegalArgumentException("Cannot move " + moved.toPlainString() + " of the " + whole.toPlainString() + " of item " + getUUID() + ".");
        }
        Record line = record;
        if (part < 0)
        {
            record.set("Quantity", whole.subtract(moved).toPlainString());
            line = new Record(record.getDomain(), record.getKind(), UUID.randomUUID().toString());
            record.getValues().forEach(line::set);
            line.set("Quantity", moved.toPlainString());
            store.put(line);
        }
        else
        {
            store.select(record.getDomain(), "ShippingOrderItem", "LineItemID", getUUID()).forEach(store::remove);
        }
        Record item = new Record(record.getDomain(), "ShippingOrderItem", UUID.randomUUID().toString());
        item.set("ShippingOrderNumber", shippingOrderNumber);
        item.set("LineItemID", line.getID());
        store.put(item);
        return new ShippingOrderItem(item);
    }
}

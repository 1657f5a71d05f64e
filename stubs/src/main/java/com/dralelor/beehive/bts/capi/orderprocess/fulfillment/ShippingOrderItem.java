// Host stand-in: an item of a shipping order, a record of kind ShippingOrderItem in the site domain
// with the ShippingOrderNumber of its shipping order and the LineItemID of the order's product line
// item that it ships (the whole quantity of that item).
package com.dralelor.beehive.bts.capi.orderprocess.fulfillment;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

public class ShippingOrderItem extends ExtensibleObject
{
    public ShippingOrderItem(Record record)
    {
        super(record);
    }

    public OrderLineItem getOrderItem()
    {
        return new OrderLineItem(Beans.getBean(Store.class).get(record.getDomain(), "ProductLineItem", (String)record.get("LineItemID")));
    }
}

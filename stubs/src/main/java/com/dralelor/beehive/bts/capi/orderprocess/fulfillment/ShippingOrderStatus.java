// Host stand-in: the status of a shipping order.
package com.dralelor.beehive.bts.capi.orderprocess.fulfillment;

public enum ShippingOrderStatus
{
    CONFIRMED, WAREHOUSE, SHIPPED, CANCELLED
}

// Host stand-in: fills in a new order's values that do not come from its basket.
package com.dralelor.beehive.bts.capi.orderprocess;

import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Order;

public interface OrderInitializer
{
    void initialize(Order order);
}

/*
 * Wraps a host fulfillment OrderLineItem for scripts. Its Factory's ctor passes on only the host
 * object, so an OrderItem, unlike the Adapter2 wrappers, keeps no factory.
 */
package dw.order;

import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.OrderLineItem;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * An item of an order that shipping orders ship.
 */
public class OrderItem extends Adapter<OrderLineItem> {
    public static class Factory extends SimpleAdapterFactory<OrderItem, OrderLineItem> {
        @Override
        public OrderItem ctor(OrderLineItem object) {
            return new OrderItem(object);
        }
    }

    /**
     * Only the factory, this package and subclasses call this constructor.
     */
    protected OrderItem(OrderLineItem object) {
        super(object);
    }
}

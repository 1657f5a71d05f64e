/*
 * Wraps a host fulfillment ShippingOrderItem for scripts. Its item is wrapped by the
 * OrderItem.Factory that Spring injects into this class's Factory, so that factory must be a
 * Spring bean, fully injected, before getItem is called.
 */
package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * An item of a shipping order: the order item it ships.
 */
public class ShippingOrderItem extends Adapter2<com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrderItem, ShippingOrderItem.Factory> {
    public static class Factory extends SimpleAdapterFactory<ShippingOrderItem, com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrderItem> {
        /**
         * Set by Spring. A Factory made with new keeps it null, and getItem then fails with a
         * NullPointerException.
         */
        @Autowired
        private OrderItem.Factory orderItemFactory;

        @Override
        public ShippingOrderItem ctor(com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrderItem object) {
            return new ShippingOrderItem(this, object);
        }
    }

    protected ShippingOrderItem(Factory factory, com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrderItem object) {
        super(factory, object);
    }

    /**
     * Looks up the order item on the host and wraps it through the injected OrderItem.Factory of
     * the factory that built this item.
     */
    public OrderItem getItem() {
        return __factory().orderItemFactory.wrap(impl.getOrderItem());
    }
}

/*
 * Wraps a host StaticAddressPO as the script OrderAddress. The nested Factory builds each wrapper
 * and passes itself along, so every address keeps a reference to the factory that made it.
 */
package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * An address kept with an order.
 */
public class OrderAddress extends Adapter2<com.dralelor.beehive.bts.internal.orderprocess.StaticAddressPO, OrderAddress.Factory> {
    public static class Factory extends SimpleAdapterFactory<OrderAddress, com.dralelor.beehive.bts.internal.orderprocess.StaticAddressPO> {
        @Override
        public OrderAddress ctor(com.dralelor.beehive.bts.internal.orderprocess.StaticAddressPO object) {
            return new OrderAddress(this, object);
        }
    }

    /**
     * Protected, so code outside the package and its subclasses gets an OrderAddress only through
     * Factory.ctor.
     */
    protected OrderAddress(Factory factory, com.dralelor.beehive.bts.internal.orderprocess.StaticAddressPO object) {
        super(factory, object);
    }
}

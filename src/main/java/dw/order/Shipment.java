/*
 * Wraps a host shipment of a basket or order for scripts. Factory.ctor hands itself to each new
 * wrapper, so every Shipment keeps the factory that made it.
 */
package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A shipment of a basket or order.
 */
public class Shipment extends Adapter2<com.dralelor.beehive.bts.capi.orderprocess.Shipment, Shipment.Factory> {
    /**
     * Each ctor call makes a new wrapper around the given host shipment.
     */
    public static class Factory extends SimpleAdapterFactory<Shipment, com.dralelor.beehive.bts.capi.orderprocess.Shipment> {
        @Override
        public Shipment ctor(com.dralelor.beehive.bts.capi.orderprocess.Shipment object) {
            return new Shipment(this, object);
        }
    }

    protected Shipment(Factory factory, com.dralelor.beehive.bts.capi.orderprocess.Shipment object) {
        super(factory, object);
    }
}

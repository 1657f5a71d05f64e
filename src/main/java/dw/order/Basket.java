/*
 * Wraps the platform basket record as a script basket that takes its container behaviour from
 * LineItemCtnr. The nested factory builds each instance by passing itself and the record.
 */
package dw.order;

import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A customer's shopping basket.
 */
public class Basket extends LineItemCtnr<com.dralelor.beehive.bts.capi.orderprocess.basket.Basket, Basket.Factory> {
    /**
     * The ctor creates a new Basket over the given record, with this factory as its owner.
     */
    public static class Factory extends SimpleAdapterFactory<Basket, com.dralelor.beehive.bts.capi.orderprocess.basket.Basket> {
        @Override
        public Basket ctor(com.dralelor.beehive.bts.capi.orderprocess.basket.Basket object) {
            return new Basket(this, object);
        }
    }

    /**
     * Protected, so subclasses can call it as well as Factory.ctor.
     */
    protected Basket(Factory factory, com.dralelor.beehive.bts.capi.orderprocess.basket.Basket object) {
        super(factory, object);
    }
}

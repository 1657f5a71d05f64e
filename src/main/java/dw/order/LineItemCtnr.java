package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.kernel.spring.BeanRef;

import javax.inject.Provider;

/**
 * The common base of baskets and orders: line items in shipments.
 */
public class LineItemCtnr<T extends com.dralelor.beehive.bts.capi.orderprocess.LineItemCtnr, F> extends Adapter2<T, F> {
    /**
     * Static, so every basket and order shares one lookup of the collection factory.
     */
    private static final Provider<dw.util.Collection.Factory> collectionFactory = new BeanRef<dw.util.Collection.Factory>(
                    dw.util.Collection.Factory.class);

    protected LineItemCtnr(F factory, T object) {
        super(factory, object);
    }

    /**
     * The basket or order; declared here so that a raw LineItemCtnr gives the host type.
     */
    @Override
    public T __impl() {
        return impl;
    }

    /**
     * The product line items of all shipments.
     */
    public dw.util.Collection getProductLineItems() {
        // Each call wraps the host's product line items anew through that shared factory.
        return collectionFactory.get().wrap(impl.getProductLineItems());
    }
}

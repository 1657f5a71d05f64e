/*
 * Wraps a host product line item of a basket or order for scripts. Factory.ctor hands itself to
 * each wrapper it makes, and the bonus flag is read straight from the host item.
 */
package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A product line item of a basket or order.
 */
public class ProductLineItem extends Adapter2<com.dralelor.beehive.bts.capi.orderprocess.ProductLineItem, ProductLineItem.Factory> {
    public static class Factory extends SimpleAdapterFactory<ProductLineItem, com.dralelor.beehive.bts.capi.orderprocess.ProductLineItem> {
        @Override
        public ProductLineItem ctor(com.dralelor.beehive.bts.capi.orderprocess.ProductLineItem object) {
            return new ProductLineItem(this, object);
        }
    }

    /**
     * Only the factory, this package and subclasses build a ProductLineItem.
     */
    protected ProductLineItem(Factory factory, com.dralelor.beehive.bts.capi.orderprocess.ProductLineItem object) {
        super(factory, object);
    }

    /**
     * True when the host marks this item as a bonus product.
     */
    public boolean isBonusProductLineItem() {
        return impl.isBonusProductLineItem();
    }
}

/*
 * Wraps a host shipping method for scripts. The ID and currency pass through from the host, and
 * the base method is wrapped by this method's own factory, so a chain of base methods all share
 * one factory.
 */
package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A shipping method of the site.
 */
public class ShippingMethod extends Adapter2<com.dralelor.beehive.bsc.capi.shipping.ShippingMethod, ShippingMethod.Factory> {
    public static class Factory extends SimpleAdapterFactory<ShippingMethod, com.dralelor.beehive.bsc.capi.shipping.ShippingMethod> {
        @Override
        public ShippingMethod ctor(com.dralelor.beehive.bsc.capi.shipping.ShippingMethod object) {
            return new ShippingMethod(this, object);
        }
    }

    protected ShippingMethod(Factory factory, com.dralelor.beehive.bsc.capi.shipping.ShippingMethod object) {
        super(factory, object);
    }

    public String getID() {
        return impl.getID();
    }

    /**
     * Named for the script API, this returns the host's currency mnemonic.
     */
    public String getCurrencyCode() {
        return impl.getCurrencyMnemonic();
    }

    /**
     * The method this one derives from, or null.
     */
    public ShippingMethod getBaseMethod() {
        // Uses __factory() so that the base method is built by the same factory as this one.
        return __factory().wrap(impl.getBaseShippingMethod());
    }
}

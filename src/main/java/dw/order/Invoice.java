/*
 * Wraps the platform invoice record of an order as a script object that exposes only its invoice
 * number. The nested factory builds each instance, passing itself as the owner.
 */
package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * An invoice of an order.
 */
public class Invoice extends Adapter2<com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Invoice, Invoice.Factory> {
    /**
     * The ctor creates a new Invoice over the given record.
     */
    public static class Factory extends SimpleAdapterFactory<Invoice, com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Invoice> {
        @Override
        public Invoice ctor(com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Invoice object) {
            return new Invoice(this, object);
        }
    }

    /**
     * Protected, so subclasses may call it too and not only Factory.ctor.
     */
    protected Invoice(Factory factory, com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Invoice object) {
        super(factory, object);
    }

    /**
     * Read from the record on every call; nothing is cached.
     */
    public String getInvoiceNumber() {
        return impl.getInvoiceNumber();
    }
}

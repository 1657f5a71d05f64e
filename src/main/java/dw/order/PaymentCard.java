/*
 * Wraps a host payment card type for scripts. Factory.ctor hands itself to each wrapper, and
 * getName passes through to the host card.
 */
package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A payment card type of the site.
 */
public class PaymentCard extends Adapter2<com.dralelor.component.transaction.payment.PaymentCard, PaymentCard.Factory> {
    /**
     * Maps each host PaymentCard to a new script PaymentCard on each ctor call.
     */
    public static class Factory extends SimpleAdapterFactory<PaymentCard, com.dralelor.component.transaction.payment.PaymentCard> {
        @Override
        public PaymentCard ctor(com.dralelor.component.transaction.payment.PaymentCard object) {
            return new PaymentCard(this, object);
        }
    }

    protected PaymentCard(Factory factory, com.dralelor.component.transaction.payment.PaymentCard object) {
        super(factory, object);
    }

    /**
     * The host card's name, unchanged.
     */
    public String getName() {
        return impl.getName();
    }
}

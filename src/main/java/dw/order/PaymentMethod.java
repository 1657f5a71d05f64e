/*
 * Wraps a host payment method for scripts. ID and name pass straight through, while the processor
 * is wrapped by the PaymentProcessor.Factory that Spring injects into this class's Factory. That
 * factory must therefore be a Spring bean, fully injected, before getPaymentProcessor is called.
 */
package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * A payment method of the site, with its payment processor.
 */
public class PaymentMethod extends Adapter2<com.dralelor.component.transaction.payment.PaymentMethod, PaymentMethod.Factory> {
    public static class Factory extends SimpleAdapterFactory<PaymentMethod, com.dralelor.component.transaction.payment.PaymentMethod> {
        /**
         * Set by Spring. A Factory made with new keeps it null, and getPaymentProcessor then fails
         * with a NullPointerException.
         */
        @Autowired
        private PaymentProcessor.Factory paymentProcessorFactory;

        @Override
        public PaymentMethod ctor(com.dralelor.component.transaction.payment.PaymentMethod object) {
            return new PaymentMethod(this, object);
        }
    }

    protected PaymentMethod(Factory factory, com.dralelor.component.transaction.payment.PaymentMethod object) {
        super(factory, object);
    }

    public String getID() {
        return impl.getID();
    }

    public String getName() {
        return impl.getName();
    }

    /**
     * Reaches the processor factory through __factory(), the factory that built this method.
     */
    public PaymentProcessor getPaymentProcessor() {
        return __factory().paymentProcessorFactory.wrap(impl.getPaymentProcessor());
    }
}

/*
 * Wraps a payment method key record as a script object that has no accessors of its own. The
 * constructor is private, so the nested factory's ctor is the only way to get an instance.
 */
package dw.om.payments;

import com.dralelor.api.om.v1.payments.PaymentMethodKeyOM;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The script object of the key of a payment method, over its record.
 */
public class PaymentMethodKey extends Adapter2<PaymentMethodKeyOM, PaymentMethodKey.Factory> {
    /**
     * Each ctor call builds a new wrapper over the given record, with this factory as its owner.
     */
    public static class Factory extends SimpleAdapterFactory<PaymentMethodKey, PaymentMethodKeyOM> {
        @Override
        public PaymentMethodKey ctor(final PaymentMethodKeyOM iobj) {
            return new PaymentMethodKey(this, iobj);
        }
    }

    /**
     * Private, so every instance is built through Factory.ctor.
     */
    private PaymentMethodKey(final Factory factory, final PaymentMethodKeyOM iobj) {
        super(factory, iobj);
    }
}

/*
 * Wraps the record of a payment request transaction as a script object that has no accessors of
 * its own. The constructor is private, so the nested factory is the only way to build one, and
 * each instance keeps that factory as its owner.
 */
package dw.om.payments;

import com.dralelor.api.om.v1.payments.PaymentRequestTransactionOM;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The script object of the transaction of a payment request, over its record.
 */
public class PaymentRequestTransaction extends Adapter2<PaymentRequestTransactionOM, PaymentRequestTransaction.Factory> {
    /**
     * Creates the script object for a given transaction record, passing itself as the owning
     * factory.
     */
    public static class Factory extends SimpleAdapterFactory<PaymentRequestTransaction, PaymentRequestTransactionOM> {
        @Override
        public PaymentRequestTransaction ctor(final PaymentRequestTransactionOM iobj) {
            return new PaymentRequestTransaction(this, iobj);
        }
    }

    /**
     * Private, so instances can only come from Factory.ctor.
     */
    private PaymentRequestTransaction(final Factory factory, final PaymentRequestTransactionOM iobj) {
        super(factory, iobj);
    }
}

/*
 * Wraps a host PaymentInstrumentInfo as the payment instrument of an order. It builds on
 * PaymentInstrument, and its factory comes from EncryptedObject.AbstractFactory. Each account
 * getter here reads its value straight from the host object.
 */
package dw.order;

import com.dralelor.beehive.bpc.capi.payment.PaymentInstrumentInfo;

import dw.customer.EncryptedObject;

/**
 * A payment instrument of an order.
 */
public class OrderPaymentInstrument extends PaymentInstrument<PaymentInstrumentInfo, OrderPaymentInstrument.Factory> {
    public static class Factory extends EncryptedObject.AbstractFactory<OrderPaymentInstrument, PaymentInstrumentInfo> {
        @Override
        public OrderPaymentInstrument ctor(PaymentInstrumentInfo object) {
            return new OrderPaymentInstrument(this, object);
        }
    }

    protected OrderPaymentInstrument(Factory factory, PaymentInstrumentInfo impl) {
        super(factory, impl);
    }

    /**
     * This override and the two that follow return the host value exactly as the
     * PaymentInstrumentInfo gives it, with no change made in this class.
     */
    @Override
    public String getCreditCardNumber() {
        return impl.getCreditCardNumber();
    }

    @Override
    public String getBankAccountNumber() {
        return impl.getBankAccountNumber();
    }

    @Override
    public String getBankAccountDriversLicense() {
        return impl.getBankAccountDriversLicense();
    }
}

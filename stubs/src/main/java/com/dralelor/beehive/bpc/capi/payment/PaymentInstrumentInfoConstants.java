// Host stand-in: the constants of payment instruments: the payment methods that the server knows
// (PaymentTypeClass) and the payment types of its built-in processors (PaymentType), whose
// preferences are site preferences of their own (see dw.order.PaymentProcessor).
package com.dralelor.beehive.bpc.capi.payment;

import java.util.Arrays;

public class PaymentInstrumentInfoConstants
{
    public enum PaymentTypeClass
    {
        CREDIT_CARD, BANK_TRANSFER, BML, GIFT_CERTIFICATE, DW_APPLE_PAY, DW_ANDROID_PAY
    }

    public enum PaymentType
    {
        BASIC_CREDIT, BASIC_GIFT_CERTIFICATE;

        /**
         * The built-in payment type of that name; null for any other (a custom processor).
         */
        public static PaymentType getByPaymentType(String name)
        {
            return Arrays.stream(values()).filter(type -> type.name().equals(name)).findFirst().orElse(null);
        }
    }
}

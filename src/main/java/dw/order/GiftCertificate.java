/*
 * Script view of a gift certificate record. The code, merchant ID and status are read straight
 * from the record, while the amount is wrapped into a script Money through the factory's injected
 * Money factory on each call.
 */
package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import dw.value.Money;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * A gift certificate of the site: its code, merchant ID, amount and status.
 */
public class GiftCertificate extends Adapter2<com.dralelor.beehive.giftcert.capi.GiftCertificate, GiftCertificate.Factory> {
    /**
     * Holds the Money factory that getAmount reaches through __factory().
     */
    public static class Factory extends SimpleAdapterFactory<GiftCertificate, com.dralelor.beehive.giftcert.capi.GiftCertificate> {
        /**
         * Set only by Spring; getAmount relies on it being present.
         */
        @Autowired
        private Money.Factory moneyFactory;

        @Override
        public GiftCertificate ctor(com.dralelor.beehive.giftcert.capi.GiftCertificate object) {
            return new GiftCertificate(this, object);
        }
    }

    protected GiftCertificate(Factory factory, com.dralelor.beehive.giftcert.capi.GiftCertificate object) {
        super(factory, object);
    }

    /**
     * The certificate code is the record's ID, returned unchanged.
     */
    public String getGiftCertificateCode() {
        return impl.getId();
    }

    public String getMerchantID() {
        return impl.getMerchantID();
    }

    /**
     * Each call passes the record's amount to moneyFactory.wrap, and no Money is stored on this
     * object.
     */
    public Money getAmount() {
        return __factory().moneyFactory.wrap(impl.getAmount());
    }

    /**
     * The record's int status is passed through unchanged; it is not mapped to names here.
     */
    public int getStatus() {
        return impl.getStatus();
    }
}

package dw.order;

import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.foundation.quantity.Money;
import com.dralelor.beehive.giftcert.capi.GiftCertificateCreateException;
import com.dralelor.beehive.giftcert.capi.GiftCertificateMerchantIDNotUniqueException;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.kernel.spring.BeanRef;
import com.google.common.base.Strings;

import dw.system.Status;

import java.math.BigDecimal;

import javax.inject.Provider;

/**
 * This manager class provides operations for gift certificates, such as fetches, redemption and 
 * creations.
 */
public class GiftCertificateMgr extends API {

    /**
     * Gift certificate error - Gift certificates are disabled 
     */
    @Deprecated
    public static final String GC_ERROR_DISABLED = "GIFTCERTIFICATE-100";

    /**
     * Gift certificate error - Insufficient gift certificate balance to complete transaction.
     */
    @Deprecated
    public static final String GC_ERROR_INSUFFICIENT_BALANCE = "GIFTCERTIFICATE-110";

    /**
     * Gift certificate error - The gift certificate is already redeemed.
     */
    @Deprecated
    public static final String GC_ERROR_REDEEMED = "GIFTCERTIFICATE-120";

    /**
     * Gift certificate error - The gift certificate is in a pending state.
     */
    @Deprecated
    public static final String GC_ERROR_PENDING = "GIFTCERTIFICATE-130";

    /**
     * Gift certificate error - Invalid amount specified for redemption.
     */
    @Deprecated
    public static final String GC_ERROR_INVALID_AMOUNT = "GIFTCERTIFICATE-140";

    /**
     * Gift certificate error - Invalid gift certificate card code.
     */
    @Deprecated
    public static final String GC_ERROR_INVALID_CODE = "GIFTCERTIFICATE-150";

    /**
     * The manager is looked up lazily and cached in a static field. The check-then-set is not
     * synchronized, so concurrent first calls may each perform the lookup.
     */
    private static com.dralelor.beehive.giftcert.capi.GiftCertificateMgr giftCertMgr = null;

    private static com.dralelor.beehive.giftcert.capi.GiftCertificateMgr giftCertMgr() {
        if (giftCertMgr == null) {
            // The lookup goes by the name "GiftCertificateMgr", which is a different type from
            // this API class of the same simple name.
            giftCertMgr = (com.dralelor.beehive.giftcert.capi.GiftCertificateMgr) NamingMgr.getInstance().lookupManager(
                            "GiftCertificateMgr");
        }
        return giftCertMgr;
    }

    private static Provider<GiftCertificate.Factory> giftCertificateFactory = new BeanRef<GiftCertificate.Factory>(
                    GiftCertificate.Factory.class);
    private static Provider<Status.Factory> statusFactory = new BeanRef<Status.Factory>(Status.Factory.class);

    /**
     * Private constructor, so the class cannot be instantiated and all access goes through the
     * static methods.
     */
    private GiftCertificateMgr() {
        // only static methods; not instantiable
    }

    /**
     * Retrieves the gift certificate matching the specified code.
     * If the gift certificate does not exist then the result is null.
     * @param giftCertificateCode
     *        Gift certificate code.
     * @return Gift certificate or null.
     * @deprecated
     *        Please use getGiftCertificateByCode instead.
     */
    @Deprecated
    public static GiftCertificate getGiftCertificate(String giftCertificateCode) {
        return getGiftCertificateByCode(giftCertificateCode);
    }

    /**
     * Retrieves the gift certificate matching the specified code. If the gift certificate does not
     * exist then the result is null.
     * 
     * @param giftCertificateCode
     *        Gift certificate code.
     * @return Gift certificate or null.
     */
    public static GiftCertificate getGiftCertificateByCode(String giftCertificateCode) {
        Domain siteDataDomain = DomainProvider.getInstance().getSiteDataDomain();
        // The lookup is scoped to the site data domain, so the same code under another site does
        // not match.
        return giftCertificateFactory.get().wrap(giftCertMgr().getGiftCertificateByCode(siteDataDomain, giftCertificateCode));
    }

    /**
     * Retrieves the gift certificate matching the specified merchant ID. If the gift certificate
     * does not exist then the result is null.
     * 
     * @param merchantID
     *        merchant ID of the gift certificate.
     * @return Gift certificate or null.
     */
    public static GiftCertificate getGiftCertificateByMerchantID(String merchantID) {
        Domain siteDataDomain = DomainProvider.getInstance().getSiteDataDomain();
        return giftCertificateFactory.get().wrap(
                        giftCertMgr().getGiftCertificateByMerchantID(siteDataDomain, merchantID));
    }

    /**
     * Redeems the gift certificate of the given payment instrument.
     * 
     * @param paymentInstrument
     *        the payment instrument to redeem.
     * @return Status of the redemption.
     */
    public static Status redeemGiftCertificate(OrderPaymentInstrument paymentInstrument) {
        // Fails on a null instrument before it is unwrapped. The redemption
        // result is returned as a wrapped Status instead of being thrown.
        NullArgumentException.assertArgs("GiftCertificateMgr.redeemGiftCertificate()", paymentInstrument);
        return statusFactory.get().wrap(
                        giftCertMgr().redeemGiftCertificate(
                                        paymentInstrument.__impl()));
    }

    /**
     * Creates a gift certificate with specified code and amount in the session currency.
     * The gift certificate is created with status 1.
     * @param amount
     *            Amount of gift certificate.
     * @param code
     *            Gift certificate code.
     *            Set to null or empty to let the manager generate it.
     * @return Created gift certificate object.
     */
    public static GiftCertificate createGiftCertificate(double amount, String code) {
        // This check rejects zero and negative amounts. NaN compares false here, and
        // BigDecimal.valueOf(NaN) then throws NumberFormatException.
        if (amount <= 0) {
            throw new RuntimeException("Amount shouldn't be negative or zero");
        }
        // A null or empty code delegates to the single-argument overload, which lets the manager
        // generate the code.
        if (Strings.isNullOrEmpty(code)) {
            return createGiftCertificate(amount);
        }
        try {
            String currencyCode = Request.getCurrent().getSession().getCurrency().getMnemonic();
            // BigDecimal.valueOf takes the double's shortest decimal form, so 10.1 stays 10.1, with
            // no rounding to the currency scale.
            Money moneyAmount = new Money(currencyCode, BigDecimal.valueOf(amount));
            com.dralelor.beehive.giftcert.capi.GiftCertificate giftCertificate = 
                            giftCertMgr().createGiftCertificate(code, null, null, null, 
                                            moneyAmount, null, true, "", null, DomainProvider.getInstance().getSiteDataDomain());
            // Status 1 is set after creation, so both overloads return certificates in the same
            // status.
            giftCertificate.setStatus(com.dralelor.beehive.giftcert.capi.GiftCertificate.ISSUED);
            return giftCertificateFactory.get().wrap(giftCertificate);
        } catch (GiftCertificateMerchantIDNotUniqueException | GiftCertificateCreateException e) {
            Logger.error(GiftCertificateMgr.class, "[GiftCertificateMgr.createGiftCertificate] An error occurred while creating the Gift Certificate.", e);
            // Both checked creation failures are logged and then rethrown unchecked, so callers
            // see only RuntimeException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a gift certificate with specified amount in the session currency.
     * The gift certificate is created with status 1.
     * @param amount
     *            Amount of gift certificate.
     * @return Created gift certificate object.
     */
    public static GiftCertificate createGiftCertificate(double amount) {
        if (amount <= 0) {
            throw new RuntimeException("Amount shouldn't be negative or zero");
        }
        try {
            String currencyCode = Request.getCurrent().getSession().getCurrency().getMnemonic();
            Money moneyAmount = new Money(currencyCode, BigDecimal.valueOf(amount));
            com.dralelor.beehive.giftcert.capi.GiftCertificate giftCertificate = 
                            giftCertMgr().createGiftCertificate(null, null, null, 
                                            moneyAmount, null, true, "", null, DomainProvider.getInstance().getSiteDataDomain());
            giftCertificate.setStatus(com.dralelor.beehive.giftcert.capi.GiftCertificate.ISSUED);
            return giftCertificateFactory.get().wrap(giftCertificate);
        } catch (GiftCertificateMerchantIDNotUniqueException | GiftCertificateCreateException e) {
            Logger.error(GiftCertificateMgr.class, "[GiftCertificateMgr.createGiftCertificate] An error occurred while creating the Gift Certificate.",
                        e);

            throw new RuntimeException(e);
        }
    }
}

// Host stand-in: the gift certificates of the sites (see GiftCertificate). A new certificate gets a
// code of 16 random letters and digits unless one is given, and a merchant ID from the site's
// sequence GiftCertificateMerchantID; it starts pending, with its amount as balance. Redeeming takes
// the amount of a payment instrument (its record's attribute Amount) from the balance of the
// certificate that the instrument names.
package com.dralelor.beehive.giftcert.capi;

import com.dralelor.beehive.bpc.capi.payment.PaymentInstrumentInfo;
import com.dralelor.beehive.core.capi.common.Status;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.foundation.quantity.Money;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.math.BigDecimal;
import java.security.SecureRandom;

import org.springframework.stereotype.Component;

@Component("GiftCertificateMgr")
public class GiftCertificateMgr
{
    private static final String KIND = "GiftCertificate";
    private static final String CODE_CHARACTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    private final Store store;
    private final SecureRandom random = new SecureRandom();

    public GiftCertificateMgr(Store store)
    {
        this.store = store;
    }

    public GiftCertificate createGiftCertificate(String senderName, String recipientName, String recipientEmail, Money amount,
                    String message, boolean enabled, String description, String orderNo, Domain domain)
                    throws GiftCertificateMerchantIDNotUniqueException, GiftCertificateCreateException
    {
        return createGiftCertificate(null, senderName, recipientName, recipientEmail, amount, message, enabled, description,
                        orderNo, domain);
    }

    public GiftCertificate createGiftCertificate(String code, String senderName, String recipientName, String recipientEmail,
                    Money amount, String message, boolean enabled, String description, String orderNo, Domain domain)
                    throws GiftCertificateMerchantIDNotUniqueException, GiftCertificateCreateException
    {
        if (amount == null || !amount.isAvailable() || amount.getValue().signum() <= 0)
        {
            throw new GiftCertificateCreateException("A gift certificate needs a positive amount.");
        }
        while (code == null)
        {
            StringBuilder generated = new StringBuilder();
            random.ints(16, 0, CODE_CHARACTERS.length()).forEach(i -> generated.append(CODE_CHARACTERS.charAt(i)));
            code = getGiftCertificateByCode(domain, generated.toString()) == null ? generated.toString() : null;
        }
        if (getGiftCertificateByCode(domain, code) != null)
        {
            throw new GiftCertificateMerchantIDNotUniqueException("A gift certificate with the code " + code + " exists.");
        }
        Record record = new Record(domain.getDomainName(), KIND, code);
        record.set("MerchantID", String.format("%08d", store.next(domain.getDomainName(), "GiftCertificateMerchantID")));
        record.set("Amount", amount.getValue().toPlainString());
        record.set("Balance", amount.getValue().toPlainString());
        record.set("CurrencyCode", amount.getCurrencyCode());
        record.set("Status", GiftCertificate.PENDING);
        record.set("Enabled", enabled);
        record.set("SenderName", senderName);
        record.set("RecipientName", recipientName);
        record.set("RecipientEmail", recipientEmail);
        record.set("Message", message);
        record.set("Description", description);
        record.set("OrderNo", orderNo);
        store.put(record);
        return new GiftCertificate(record);
    }

    public GiftCertificate getGiftCertificateByCode(Domain domain, String code)
    {
        Record record = store.get(domain.getDomainName(), KIND, code);
        return record == null ? null : new GiftCertificate(record);
    }

    public GiftCertificate getGiftCertificateByMerchantID(Domain domain, String merchantID)
    {
        return store.select(domain.getDomainName(), KIND, "MerchantID", merchantID).stream().findFirst()
                        .map(GiftCertificate::new).orElse(null);
    }

    /**
     * Takes the payment instrument's amount from the certificate's balance; an error status (with
     * the script API's GIFTCERTIFICATE codes) if the certificate is unknown, disabled, pending or
     * redeemed, or the amount is not positive or more than the balance.
     */
    public Status redeemGiftCertificate(PaymentInstrumentInfo paymentInstrument)
    {
        Object code = paymentInstrument.getGiftCertificateID();
        Record record = code == null ? null : store.get(paymentInstrument.getRecord().getDomain(), KIND, code.toString());
        if (record == null)
        {
            return error("150", "Invalid gift certificate code.");
        }
        GiftCertificate certificate = new GiftCertificate(record);
        Object value = paymentInstrument.getRecord().get("Amount");
        BigDecimal amount = value == null ? null : new BigDecimal(value.toString().trim());
        BigDecimal balance = certificate.getBalance().getValue();
        Status refused = !certificate.isEnabled() ? error("100", "Gift certificates are disabled.")
            : certificate.getStatus() == GiftCertificate.PENDING ? error("130", "The gift certificate is pending.")
            : certificate.getStatus() == GiftCertificate.REDEEMED ? error("120", "The gift certificate is redeemed.")
            : amount == null || amount.signum() <= 0 ? error("140", "Invalid amount.")
            : amount.compareTo(balance) > 0 ? error("110", "Insufficient balance.") : null;
        if (refused != null)
        {
            return refused;
        }
        balance = balance.subtract(amount);
        record.set("Balance", balance.toPlainString());
        certificate.setStatus(balance.signum() == 0 ? GiftCertificate.REDEEMED : GiftCertificate.PARTIALLY_REDEEMED);
        return new Status(Status.OK, "OK", null);
    }

    private static Status error(String code, String message)
    {
        return new Status(Status.ERROR, "GIFTCERTIFICATE-" + code, message);
    }
}

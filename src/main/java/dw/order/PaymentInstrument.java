/*
 * Exposes a payment instrument record as script-facing getters and setters over the wrapped
 * PaymentInstrumentInfo held in impl, covering credit card, bank account, driver's license and
 * gift certificate fields. Text getters return null when the stored value is null and otherwise
 * pass it through LegacyUtils.safeGet, while integer getters box a value only when the backing
 * object reports one. The plain card, account and license numbers come from abstract getters that
 * subclasses implement, and the masking and last-digit helpers call them only after checking that
 * a value is set. Encrypted exports delegate to the wrapped object; the certificate variant first
 * resolves a public key through the KeystoreMgr looked up at construction.
 */
package dw.order;

import com.dralelor.beehive.bpc.capi.payment.PaymentInstrumentInfo;
import com.dralelor.beehive.bpc.capi.payment.PaymentInstrumentInfoConstants;
import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.beehive.core.capi.crypt.EncryptedAttributeDisplayUtils;
import com.dralelor.beehive.core.capi.crypt.EncryptionMgr;
import com.dralelor.beehive.core.capi.domain.LegacyUtils;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.beehive.core.internal.ssl.KeystoreMgr;
import com.dralelor.core.script.annotations.Localized;
import com.dralelor.core.script.annotations.SystemAttribute;
import com.google.common.io.BaseEncoding;

import dw.crypto.CertificateRef;
import dw.customer.EncryptedObject;

import java.security.PublicKey;

/**
 * T is the wrapped info type and F its factory; impl, inherited from EncryptedObject, is the
 * object every accessor reads and writes. Subclasses supply the plain card number, bank account
 * number and driver's license, which the masking and last-digit helpers here depend on.
 */
public abstract class PaymentInstrument<T extends PaymentInstrumentInfo, F extends EncryptedObject.AbstractFactory<?, ?>>
        extends EncryptedObject<T, F>
{
    /**
     * Each METHOD_ constant is the toString form of a PaymentTypeClass value, fixed when the class
     * loads, so these strings follow whatever that enum's toString yields.
     */
    public static final String METHOD_CREDIT_CARD = PaymentInstrumentInfoConstants.PaymentTypeClass.CREDIT_CARD.toString();
    public static final String METHOD_BANK_TRANSFER = PaymentInstrumentInfoConstants.PaymentTypeClass.BANK_TRANSFER.toString();
    public static final String METHOD_BML = PaymentInstrumentInfoConstants.PaymentTypeClass.BML.toString();
    public static final String METHOD_GIFT_CERTIFICATE = PaymentInstrumentInfoConstants.PaymentTypeClass.GIFT_CERTIFICATE.toString();
    public static final String METHOD_DW_APPLE_PAY = PaymentInstrumentInfoConstants.PaymentTypeClass.DW_APPLE_PAY.toString();
    public static final String METHOD_DW_ANDROID_PAY = PaymentInstrumentInfoConstants.PaymentTypeClass.DW_ANDROID_PAY.toString();

    /**
     * Uses name() rather than toString(), so the value is exactly the enum identifier RSA.
     */
    public static final String ENCRYPTION_ALGORITHM_RSA = EncryptionMgr.PkiEncryptionMethod.RSA.name();

    protected static final String BM_CREDITCARD_ACCESS_PERMISSION = "SLD_MANAGE_ORDERS";
    /**
     * Set once in the constructor and used only by the certificate-based
     * getEncryptedCreditCardNumber, to turn a certificate alias into a public key.
     */
    private final KeystoreMgr keystoreMgr;


    protected PaymentInstrument(F factory, T iobj) {
        super(factory, iobj);

        keystoreMgr = (KeystoreMgr) NamingMgr.getInstance().lookupManager("KeystoreMgr");
    }

    @SystemAttribute(displayName = @Localized(text = "Payment Method"), mandatory = true)
    public String getPaymentMethod() {
        // The null check comes first so an unset method yields null, and only a stored value goes
        // through LegacyUtils.safeGet; the other text getters below follow the same pattern.
        return impl.getPaymentMethod() == null ? null : LegacyUtils.safeGet(impl.getPaymentMethod());
    }

    /**
     * Returns whether the credit card number is permanently masked.
     *
     * @return       Flag indicating if the credit card number is to be masked.
     */
    public boolean isPermanentlyMasked() {
        return impl.isPermanentlyMasked();
    }

    public abstract String getCreditCardNumber();

    /**
     * Sets the credit card number.
     *
     * @param number value.
     */
    public void setCreditCardNumber(String number) {
        impl.setCreditCardNumber(number);
    }

    /**
     * Reaches the wrapped object through __impl() cast to PaymentInstrumentInfo rather than
     * through impl; the token is returned as stored, without masking.
     */
    public String getCreditCardToken() {
        return ((PaymentInstrumentInfo) __impl()).getCreditCardToken();
    }

    public void setCreditCardToken(String token) {
        ((PaymentInstrumentInfo) __impl()).setCreditCardToken(token);
    }

    @SystemAttribute(displayName = @Localized(text = "Credit Card Holder"))
    public String getCreditCardHolder() {
        return impl.getCreditCardHolder() == null ? null : LegacyUtils.safeGet(impl.getCreditCardHolder());
    }

    public void setCreditCardHolder(String holder) {
        if (holder != null) {
            impl.setCreditCardHolder(holder);
        } else {
            impl.setCreditCardHolder(null);
        }
    }

    @SystemAttribute(displayName = @Localized(text = "Credit Card Type"))
    public String getCreditCardType() {
        return impl.getCreditCardType() == null ? null : LegacyUtils.safeGet(impl.getCreditCardType());
    }

    public void setCreditCardType(String type) {
        if (type != null) {
            impl.setCreditCardType(type);
        } else {
            impl.setCreditCardType(null);
        }
    }

    public String getCreditCardNumberLastDigits() {
        // Defaults to four trailing characters, so this equals getCreditCardNumberLastDigits(4).
        return getCreditCardNumberLastDigits(4);
    }

    /**
     * Returns the last credit card digits, or null if no credit card number is set.
     *
     * @param digits amount.
     * @return last digits.
     */
    public String getCreditCardNumberLastDigits(int digits) {
        // Checking isCreditCardNumberSet first means an instrument with no number returns null
        // without calling the subclass's getCreditCardNumber.
        if (!impl.isCreditCardNumberSet()) {
            return null;
        }

        return EncryptedAttributeDisplayUtils.last(getCreditCardNumber(), digits);
    }

    public String getMaskedCreditCardNumber() {
        return getMaskedCreditCardNumber(4);
    }

    /**
     * Returns the credit card number masked, showing the last digits, or null if no credit card number is set.
     *
     * @param digits amount.
     * @return masked digits.
     */
    public String getMaskedCreditCardNumber(int digits) {
        if (!impl.isCreditCardNumberSet()) {
            return null;
        }

        // EncryptedAttributeDisplayUtils.mask works on the plain number from the subclass getter;
        // digits is passed through with no range check here.
        return EncryptedAttributeDisplayUtils.mask(getCreditCardNumber(), digits);
    }

    @Deprecated
    public String getEncryptedCreditCardNumber(String encryptionAlgorithm, String encryptionKey) {
        // Passes the caller-supplied key string straight to the wrapped object; the CertificateRef
        // overload below reaches the same call after deriving that string from a keystore entry.
        return impl.getEncryptedCreditCardNumber(encryptionAlgorithm, encryptionKey);
    }

    public String getEncryptedCreditCardNumber(String encryptionAlgorithm, CertificateRef certificateRef) {
        // Throws NullArgumentException if either argument is null, before the keystore is touched,
        // so certificateRef.__impl() below never runs on null.
        NullArgumentException.assertArgs("PaymentInstrumentInfo.getEncryptedCreditCardNumber(String,CertificateRef)", encryptionAlgorithm, certificateRef);

        // The certificate alias selects the public key, whose encoded bytes are Base64-encoded
        // with Guava's standard alphabet, so both overloads hand the wrapped object a key string.
        PublicKey publicKey = keystoreMgr.getPublicKey(certificateRef.__impl().getAlias());
        return impl.getEncryptedCreditCardNumber(encryptionAlgorithm, BaseEncoding.base64().encode(publicKey.getEncoded()));
    }

    @SystemAttribute(displayName = @Localized(text = "Credit Card Expiration Month"), type = "int")
    public Integer getCreditCardExpirationMonth() {
        // The Obj getter tells an unset month apart from a stored one; only when it is non-null is
        // the primitive month read and boxed, so an unset month returns null.
        return impl.getCreditCardExpirationMonthObj() == null ? null : new Integer(impl.getCreditCardExpirationMonth());
    }

    public void setCreditCardExpirationMonth(Integer month) {
        if (month != null) {
            impl.setCreditCardExpirationMonth(month.intValue());
        } else {
            // The cast types the null as Integer so the call binds to a parameter that accepts a
            // boxed value, since the int overload used above cannot take null.
            impl.setCreditCardExpirationMonth((Integer) null);
        }
    }

    @SystemAttribute(displayName = @Localized(text = "Credit Card Expiration Year"), type = "int")
    public Integer getCreditCardExpirationYear() {
        return impl.getCreditCardExpirationYearObj() == null ? null : new Integer(impl.getCreditCardExpirationYear());
    }

    public void setCreditCardExpirationYear(Integer year) {
        if (year != null) {
            impl.setCreditCardExpirationYear(year.intValue());
        } else {
            impl.setCreditCardExpirationYear((Integer) null);
        }
    }

    public boolean isCreditCardExpired() {
        // Expiry is decided entirely by the wrapped object; nothing here compares the stored month
        // and year with a date.
        return impl.isCreditCardExpired();
    }

    @SystemAttribute(displayName = @Localized(text = "Credit Card Valid From Month"), type = "int")
    public Integer getCreditCardValidFromMonth() {
        return impl.getCreditCardValidFromMonthObj() == null ? null
                : new Integer(impl.getCreditCardValidFromMonth());
    }

    public void setCreditCardValidFromMonth(Integer month) {
        if (month != null) {
            impl.setCreditCardValidFromMonth(month.intValue());
        } else {
            impl.setCreditCardValidFromMonth((Integer) null);
        }
    }

    @SystemAttribute(displayName = @Localized(text = "Credit Card Valid From Year"), type = "int")
    public Integer getCreditCardValidFromYear() {
        return impl.getCreditCardValidFromYearObj() == null ? null
                : new Integer(impl.getCreditCardValidFromYear());
    }

    public void setCreditCardValidFromYear(Integer year) {
        if (year != null) {
            impl.setCreditCardValidFromYear(year.intValue());
        } else {
            impl.setCreditCardValidFromYear((Integer) null);
        }
    }

    @SystemAttribute(displayName = @Localized(text = "Credit Card Issue Number"))
    public String getCreditCardIssueNumber() {
        return impl.getCreditCardIssueNumber() == null ? null : LegacyUtils.safeGet(impl.getCreditCardIssueNumber());
    }

    public void setCreditCardIssueNumber(String issueNumber) {
        if (issueNumber != null) {
            impl.setCreditCardIssueNumber(issueNumber);
        } else {
            impl.setCreditCardIssueNumber(null);
        }
    }

    @SystemAttribute(displayName = @Localized(text = "Bank Routing Number"))
    public String getBankRoutingNumber() {
        return impl.getBankRoutingNumber() == null ? null : LegacyUtils.safeGet(impl.getBankRoutingNumber());
    }

    public void setBankRoutingNumber(String routingNumber) {
        if (routingNumber != null) {
            impl.setBankRoutingNumber(routingNumber);
        } else {
            impl.setBankRoutingNumber(null);
        }
    }

    public abstract String getBankAccountNumber();

    /**
     * Sets the bank account number. A null or blank value clears it.
     *
     * @param accountNumber value.
     */
    public void setBankAccountNumber(String accountNumber) {
        // A blank value such as "   " trims to length 0 and clears the number through
        // setBankAccountNumberNull instead of being stored, whereas the driver's license setter
        // clears only on null.
        if (accountNumber == null || accountNumber.trim().length() == 0) {
            impl.setBankAccountNumberNull();
            return;
        }
        impl.setBankAccountNumber(accountNumber);
    }

    public String getBankAccountNumberLastDigits() {
        return getBankAccountNumberLastDigits(4);
    }

    /**
     * Returns the last digits of the bank account number, or null if no bank account number is set.
     *
     * @param digits amount.
     * @return last digits.
     */
    public String getBankAccountNumberLastDigits(int digits) {
        // Tests the wrapped object's null flag rather than the plain value, so the subclass getter
        // is consulted only once a number is recorded.
        if (impl.getBankAccountNumberNull()) {
            return null;
        }

        return EncryptedAttributeDisplayUtils.last(getBankAccountNumber(), digits);
    }

    public String getMaskedBankAccountNumber() {
        return getMaskedBankAccountNumber(4);
    }

    /**
     * Returns the bank account number masked, showing the last digits, or null if no bank account number is set.
     *
     * @param digits amount.
     * @return masked digits.
     */
    public String getMaskedBankAccountNumber(int digits) {
        if (impl.getBankAccountNumberNull()) {
            return null;
        }
        return EncryptedAttributeDisplayUtils.mask(getBankAccountNumber(), digits);
    }

    /**
     * Bank account encryption here has only the raw key-string form, with no certificate overload
     * as the credit card has.
     */
    public String getEncryptedBankAccountNumber(String encryptionAlgorithm, String encryptionKey) {
        return impl.getEncryptedBankAccountNumber(encryptionAlgorithm, encryptionKey);
    }

    @SystemAttribute(displayName = @Localized(text = "Bank Account Holder"))
    public String getBankAccountHolder() {
        return impl.getBankAccountHolder() == null ? null : LegacyUtils.safeGet(impl.getBankAccountHolder());
    }

    public void setBankAccountHolder(String holder) {
        if (holder != null) {
            impl.setBankAccountHolder(holder);
        } else {
            impl.setBankAccountHolder(null);
        }
    }

    public abstract String getBankAccountDriversLicense();

    public String getEncryptedBankAccountDriversLicense(String encryptionAlgorithm, String encryptionKey) {
        return impl.getEncryptedBankAccountDriversLicense(encryptionAlgorithm, encryptionKey);
    }

    public String getBankAccountDriversLicenseLastDigits() {
        return getBankAccountDriversLicenseLastDigits(4);
    }

    public String getBankAccountDriversLicenseLastDigits(int digits) {
        if (impl.getBankAccountDriversLicenseNull()) {
            return null;
        }

        return EncryptedAttributeDisplayUtils.last(getBankAccountDriversLicense(), digits);
    }

    public String getMaskedBankAccountDriversLicense() {
        return getMaskedBankAccountDriversLicense(4);
    }

    public String getMaskedBankAccountDriversLicense(int digits) {
        if (impl.getBankAccountDriversLicenseNull()) {
            return null;
        }
        return EncryptedAttributeDisplayUtils.mask(getBankAccountDriversLicense(), digits);
    }

    /**
     * Sets the driver's license number. A null value clears it.
     *
     * @param license value.
     */
    public void setBankAccountDriversLicense(String license) {
        if (license != null) {
            impl.setBankAccountDriversLicense(license);
        } else {
            // Null clears the license through setBankAccountDriversLicenseNull, the flag the
            // masking and last-digit helpers test; an empty string is stored as given.
            impl.setBankAccountDriversLicenseNull();
        }
    }

    @SystemAttribute(displayName = @Localized(text = "Bank Account Drivers License State"))
    public String getBankAccountDriversLicenseStateCode() {
        return impl.getBankAccountDriversLicenseStateCode() == null ? null
                : LegacyUtils.safeGet(impl.getBankAccountDriversLicenseStateCode());
    }

    public void setBankAccountDriversLicenseStateCode(String stateCode) {
        if (stateCode != null) {
            impl.setBankAccountDriversLicenseStateCode(stateCode);
        } else {
            impl.setBankAccountDriversLicenseStateCode(null);
        }
    }

    /**
     * Use getGiftCertificateCode instead. This method is deprecated.
     */
    @Deprecated
    public String getGiftCertificateID() {
        // Delegates to getGiftCertificateCode, so the deprecated and current names return the same
        // value.
        return getGiftCertificateCode();
    }

    public String getGiftCertificateCode() {
        // The code lives in the wrapped object's GiftCertificateID field, so the Code and ID
        // accessors here all read and write one value.
        return impl.getGiftCertificateID() == null ? null : LegacyUtils.safeGet(impl.getGiftCertificateID());
    }

    public String getMaskedGiftCertificateCode() {
        // Masking of the gift certificate code is left to the wrapped object, whereas card,
        // account and license masking is done here from the plain value.
        return impl.getMaskedGiftCertificateCode();
    }

    public String getMaskedGiftCertificateCode(int digits) {
        return impl.getMaskedGiftCertificateCode(digits);
    }

    /**
     * Use setGiftCertificateCode instead. This method is deprecated.
     */
    @Deprecated
    public void setGiftCertificateID(String code) {
        setGiftCertificateCode(code);
    }

    public void setGiftCertificateCode(String code) {
        if (code != null) {
            impl.setGiftCertificateID(code);
        } else {
            impl.setGiftCertificateID(null);
        }
    }
}

// Host stand-in: a payment instrument of a basket or order, a record of kind PaymentInstrument in
// the site domain; one that pays with a gift certificate names its code in GiftCertificateID and
// the amount in Amount. An order's instruments name it in ContainerID and their method in
// PaymentMethod; card and bank values are kept under the names of their accessors
// (CreditCardNumber, CreditCardExpirationMonth, BankAccountNumber, ...). The encrypted forms are
// RSA (PKCS#1 padding) with a Base64 X.509 public key, Base64 encoded.
package com.dralelor.beehive.bpc.capi.payment;

import com.dralelor.beehive.core.capi.crypt.EncryptedAttributeDisplayUtils;
import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.time.YearMonth;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * Wraps a stored record and reads and writes payment fields by attribute name; the typed getters
 * cast or parse what the record holds, so a value stored in another form fails only when it is
 * read, and the int getters throw on a missing attribute. The expiry check reads both month and
 * year only after confirming both are present, and each encrypting getter passes its field through
 * the shared encrypt helper, giving null for a null field.
 */
public class PaymentInstrumentInfo extends ExtensibleObject
{
    public PaymentInstrumentInfo(Record record)
    {
        super(record);
    }

    public Object getGiftCertificateID()
    {
        return record.get("GiftCertificateID");
    }

    public void setGiftCertificateID(String code)
    {
        record.set("GiftCertificateID", code);
    }

    public String getMaskedGiftCertificateCode()
    {
        return getMaskedGiftCertificateCode(4);
    }

    public String getMaskedGiftCertificateCode(int digits)
    {
        return EncryptedAttributeDisplayUtils.mask((String)getGiftCertificateID(), digits);
    }

    public Object getPaymentMethod()
    {
        return record.get("PaymentMethod");
    }

    public boolean isPermanentlyMasked()
    {
        return Boolean.parseBoolean(String.valueOf(record.get("PermanentlyMasked")));
    }

    public String getCreditCardNumber()
    {
        return (String)record.get("CreditCardNumber");
    }

    public void setCreditCardNumber(String number)
    {
        record.set("CreditCardNumber", number);
    }

    public boolean isCreditCardNumberSet()
    {
        return record.get("CreditCardNumber") != null;
    }

    public String getEncryptedCreditCardNumber(String algorithm, String key)
    {
        return encrypt(getCreditCardNumber(), algorithm, key);
    }

    public String getCreditCardToken()
    {
        return (String)record.get("CreditCardToken");
    }

    public void setCreditCardToken(String token)
    {
        record.set("CreditCardToken", token);
    }

    public Object getCreditCardHolder()
    {
        return record.get("CreditCardHolder");
    }

    public void setCreditCardHolder(String holder)
    {
        record.set("CreditCardHolder", holder);
    }

    public Object getCreditCardType()
    {
        return record.get("CreditCardType");
    }

    public void setCreditCardType(String type)
    {
        record.set("CreditCardType", type);
    }

    public Object getCreditCardIssueNumber()
    {
        return record.get("CreditCardIssueNumber");
    }

    public void setCreditCardIssueNumber(String issueNumber)
    {
        record.set("CreditCardIssueNumber", issueNumber);
    }

    private int getInt(String name)
    {
        return Integer.parseInt(record.get(name).toString().trim());
    }

    public Object getCreditCardExpirationMonthObj()
    {
        return record.get("CreditCardExpirationMonth");
    }

    public int getCreditCardExpirationMonth()
    {
        return getInt("CreditCardExpirationMonth");
    }

    public void setCreditCardExpirationMonth(Integer month)
    {
        record.set("CreditCardExpirationMonth", month);
    }

    public Object getCreditCardExpirationYearObj()
    {
        return record.get("CreditCardExpirationYear");
    }

    public int getCreditCardExpirationYear()
    {
        return getInt("CreditCardExpirationYear");
    }

    public void setCreditCardExpirationYear(Integer year)
    {
        record.set("CreditCardExpirationYear", year);
    }

    /**
     * True if the expiration month and year are set and that month is over.
     */
    public boolean isCreditCardExpired()
    {
        return getCreditCardExpirationMonthObj() != null && getCreditCardExpirationYearObj() != null && YearMonth
                        .of(getCreditCardExpirationYear(), getCreditCardExpirationMonth()).isBefore(YearMonth.now());
    }

    public Object getCreditCardValidFromMonthObj()
    {
        return record.get("CreditCardValidFromMonth");
    }

    public int getCreditCardValidFromMonth()
    {
        return getInt("CreditCardValidFromMonth");
    }

    public void setCreditCardValidFromMonth(Integer month)
    {
        record.set("CreditCardValidFromMonth", month);
    }

    public Object getCreditCardValidFromYearObj()
    {
        return record.get("CreditCardValidFromYear");
    }

    public int getCreditCardValidFromYear()
    {
        return getInt("CreditCardValidFromYear");
    }

    public void setCreditCardValidFromYear(Integer year)
    {
        record.set("CreditCardValidFromYear", year);
    }

    public Object getBankRoutingNumber()
    {
        return record.get("BankRoutingNumber");
    }

    public void setBankRoutingNumber(String routingNumber)
    {
        record.set("BankRoutingNumber", routingNumber);
    }

    public String getBankAccountNumber()
    {
        return (String)record.get("BankAccountNumber");
    }

    public void setBankAccountNumber(String number)
    {
        record.set("BankAccountNumber", number);
    }

    public boolean getBankAccountNumberNull()
    {
        return record.get("BankAccountNumber") == null;
    }

    public void setBankAccountNumberNull()
    {
        record.set("BankAccountNumber", null);
    }

    public String getEncryptedBankAccountNumber(String algorithm, String key)
    {
        return encrypt(getBankAccountNumber(), algorithm, key);
    }

    public Object getBankAccountHolder()
    {
        return record.get("BankAccountHolder");
    }

    public void setBankAccountHolder(String holder)
    {
        record.set("BankAccountHolder", holder);
    }

    public String getBankAccountDriversLicense()
    {
        return (String)record.get("BankAccountDriversLicense");
    }

    public void setBankAccountDriversLicense(String license)
    {
        record.set("BankAccountDriversLicense", license);
    }

    public boolean getBankAccountDriversLicenseNull()
    {
        return record.get("BankAccountDriversLicense") == null;
    }

    public void setBankAccountDriversLicenseNull()
    {
        record.set("BankAccountDriversLicense", null);
    }

    public String getEncryptedBankAccountDriversLicense(String algorithm, String key)
    {
        return encrypt(getBankAccountDriversLicense(), algorithm, key);
    }

    public Object getBankAccountDriversLicenseStateCode()
    {
        return record.get("BankAccountDriversLicenseStateCode");
    }

    public void setBankAccountDriversLicenseStateCode(String stateCode)
    {
        record.set("BankAccountDriversLicenseStateCode", stateCode);
    }

    /**
     * The value encrypted with the public key (Base64 of its X.509 form) by the algorithm (RSA);
     * null for a null value.
     */
    private static String encrypt(String value, String algorithm, String key)
    {
        if (value == null)
        {
            return null;
        }
        try
        {
            Cipher cipher = Cipher.getInstance(algorithm + "/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance(algorithm)
                            .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)));
        }
        catch (GeneralSecurityException | IllegalArgumentException e)
        {
            throw new IllegalArgumentException("Cannot encrypt with " + algorithm + ": " + e.getMessage(), e);
        }
    }
}

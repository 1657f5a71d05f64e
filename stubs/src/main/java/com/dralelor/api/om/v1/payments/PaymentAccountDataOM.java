// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.payments;

public interface PaymentAccountDataOM
{
    String getReferenceId();
    void setReferenceId(String v);
    String getCustomerId();
    void setCustomerId(String v);
    PaymentMethodKeyOM getPaymentMethod();
    void setPaymentMethod(PaymentMethodKeyOM v);
    String getPaymentProcessorToken();
    void setPaymentProcessorToken(String v);
    String getNumber();
    void setNumber(String v);
    String getVerificationNumber();
    void setVerificationNumber(String v);
    String getIssueNumber();
    void setIssueNumber(String v);
    String getStartMonth();
    void setStartMonth(String v);
    String getStartYear();
    void setStartYear(String v);
    String getExpirationMonth();
    void setExpirationMonth(String v);
    String getExpirationYear();
    void setExpirationYear(String v);
    HolderEntryOM getHolder();
    void setHolder(HolderEntryOM v);
}

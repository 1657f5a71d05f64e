// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.payments;

import org.joda.time.DateTime;

public interface PaymentRequestOM
{
    String getCustomerGuid();
    void setCustomerGuid(String v);
    String getInvoiceGuid();
    void setInvoiceGuid(String v);
    String getOrderGuid();
    void setOrderGuid(String v);
    String getPaymentAccountGuid();
    void setPaymentAccountGuid(String v);
    DateTime getPaymentDate();
    void setPaymentDate(DateTime v);
    String getProcessorInstanceGuid();
    void setProcessorInstanceGuid(String v);
    ProcessorModeEnum getProcessorMode();
    void setProcessorMode(ProcessorModeEnum v);
    PaymentRequestTransactionOM getRequestTransaction();
    void setRequestTransaction(PaymentRequestTransactionOM v);
    Boolean getRetainFailedPayment();
    void setRetainFailedPayment(Boolean v);
    String getShippingOrderGuid();
    void setShippingOrderGuid(String v);
    enum ProcessorModeEnum
    {
    }
}

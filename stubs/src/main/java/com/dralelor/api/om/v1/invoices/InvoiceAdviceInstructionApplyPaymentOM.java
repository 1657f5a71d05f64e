// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.invoices;

import java.math.BigDecimal;

public interface InvoiceAdviceInstructionApplyPaymentOM extends InstructionBaseOM
{
    String getPaymentGuid();
    void setPaymentGuid(String v);
    BigDecimal getAmount();
    void setAmount(BigDecimal v);
}

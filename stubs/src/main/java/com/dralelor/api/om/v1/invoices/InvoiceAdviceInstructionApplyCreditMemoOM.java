// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.invoices;

import java.math.BigDecimal;

public interface InvoiceAdviceInstructionApplyCreditMemoOM extends InstructionBaseOM
{
    String getDescription();
    void setDescription(String v);
    BigDecimal getAmount();
    void setAmount(BigDecimal v);
    String getCreditMemoGuid();
    void setCreditMemoGuid(String v);
}

// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.purchaseorders;

import com.dralelor.api.om.v1.common.LineObjectKeyOM;
import java.math.BigDecimal;

public interface PurchaseOrderAdviceInstructionReceiveItemOM extends InstructionBaseOM
{
    String getNote();
    void setNote(String v);
    Integer getQuantity();
    void setQuantity(Integer v);
    BigDecimal getUnitPrice();
    void setUnitPrice(BigDecimal v);
    LineObjectKeyOM getLineObjectKey();
    void setLineObjectKey(LineObjectKeyOM v);
}

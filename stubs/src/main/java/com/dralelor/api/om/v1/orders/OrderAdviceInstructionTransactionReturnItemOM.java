// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.orders;

import com.dralelor.api.om.v1.common.LineObjectKeyOM;
import com.dralelor.api.om.v1.common.ObjectKeyOM;
import java.math.BigDecimal;

public interface OrderAdviceInstructionTransactionReturnItemOM extends TransactionOM
{
    Boolean getExcludeShipping();
    void setExcludeShipping(Boolean v);
    ObjectKeyOM getReason();
    void setReason(ObjectKeyOM v);
    Integer getQuantity();
    void setQuantity(Integer v);
    BigDecimal getFee();
    void setFee(BigDecimal v);
    Boolean getExcludeHandling();
    void setExcludeHandling(Boolean v);
    LineObjectKeyOM getKey();
    void setKey(LineObjectKeyOM v);
}

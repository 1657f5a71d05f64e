// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.orders;

import com.dralelor.api.om.v1.common.LineObjectKeyOM;
import com.dralelor.api.om.v1.common.ObjectKeyOM;

public interface OrderAdviceInstructionTransactionCancelItemOM extends TransactionOM
{
    ObjectKeyOM getReason();
    void setReason(ObjectKeyOM v);
    Integer getQuantity();
    void setQuantity(Integer v);
    LineObjectKeyOM getKey();
    void setKey(LineObjectKeyOM v);
}

// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.orders;

import com.dralelor.api.om.v1.common.FaultItemOM;

public interface AdviceInstructionOrderTransactionResponseOM extends ResponseInstructionBaseOM
{
    AdviceInstructionOrderTransactionExecuteResultOM getResult();
    void setResult(AdviceInstructionOrderTransactionExecuteResultOM v);
    FaultItemOM getFault();
    void setFault(FaultItemOM v);
}

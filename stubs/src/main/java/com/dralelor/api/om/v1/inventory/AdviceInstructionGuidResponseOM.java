// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.inventory;

import com.dralelor.api.om.v1.common.FaultItemOM;

public interface AdviceInstructionGuidResponseOM extends ResponseInstructionBaseOM
{
    String getResult();
    void setResult(String v);
    FaultItemOM getFault();
    void setFault(FaultItemOM v);
}

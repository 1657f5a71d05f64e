// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.orders;

import com.dralelor.api.om.v1.common.FaultItemOM;
import java.util.List;

public interface AdviceInstructionOrderAllocateResponseOM extends ResponseInstructionBaseOM
{
    List<String> getShippingOrders();
    void setShippingOrders(List<String> v);
    FaultItemOM getFault();
    void setFault(FaultItemOM v);
}

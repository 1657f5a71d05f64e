// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.shippingorders;

import com.dralelor.api.om.v1.common.FaultItemOM;

public interface AdviceInstructionFulfillWithServiceProviderResponseOM extends ResponseInstructionBaseOM
{
    FulfillWithServiceProviderResultItemOM getResult();
    void setResult(FulfillWithServiceProviderResultItemOM v);
    FaultItemOM getFault();
    void setFault(FaultItemOM v);
}

// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.shippingorders;

import com.dralelor.api.om.v1.common.ObjectKeyOM;

public interface ShippingOrderAdviceInstructionClaimOM extends InstructionBaseOM
{
    ObjectKeyOM getUser();
    void setUser(ObjectKeyOM v);
    ObjectKeyOM getSite();
    void setSite(ObjectKeyOM v);
}

// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.shippingorders;

import com.dralelor.api.om.v1.common.LineObjectKeyOM;

public interface ShippingOrderAdviceInstructionCancelItemOM extends InstructionBaseOM
{
    String getReason();
    void setReason(String v);
    Integer getQuantity();
    void setQuantity(Integer v);
    LineObjectKeyOM getKey();
    void setKey(LineObjectKeyOM v);
    Boolean getSuppressOrderSuspension();
    void setSuppressOrderSuspension(Boolean v);
}

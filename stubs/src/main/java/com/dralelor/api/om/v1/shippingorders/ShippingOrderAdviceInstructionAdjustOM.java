// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.shippingorders;

import java.math.BigDecimal;
import java.util.List;

public interface ShippingOrderAdviceInstructionAdjustOM extends InstructionBaseOM
{
    List<ShippingOrderAdviceItemAdjustmentOM> getNew();
    void setNew(List<ShippingOrderAdviceItemAdjustmentOM> v);
    ResetEnum getReset();
    void setReset(ResetEnum v);
    BigDecimal getHandling();
    void setHandling(BigDecimal v);
    BigDecimal getShipping();
    void setShipping(BigDecimal v);
    enum ResetEnum
    {
    }
}

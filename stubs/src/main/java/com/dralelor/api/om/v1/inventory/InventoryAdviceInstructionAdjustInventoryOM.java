// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.inventory;

import com.dralelor.api.om.v1.common.ObjectKeyOM;

public interface InventoryAdviceInstructionAdjustInventoryOM extends InstructionBaseOM
{
    String getSiteGuid();
    void setSiteGuid(String v);
    ObjectKeyOM getSite();
    void setSite(ObjectKeyOM v);
    Integer getQuantity();
    void setQuantity(Integer v);
    MethodEnum getMethod();
    void setMethod(MethodEnum v);
    enum MethodEnum
    {
    }
}

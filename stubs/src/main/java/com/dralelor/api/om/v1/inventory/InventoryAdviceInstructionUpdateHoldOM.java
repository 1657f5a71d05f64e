// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.inventory;

import com.dralelor.api.om.v1.common.ObjectKeyOM;

public interface InventoryAdviceInstructionUpdateHoldOM extends InstructionBaseOM
{
    String getHoldGuid();
    void setHoldGuid(String v);
    String getSiteGuid();
    void setSiteGuid(String v);
    ObjectKeyOM getSite();
    void setSite(ObjectKeyOM v);
    Integer getQuantity();
    void setQuantity(Integer v);
}

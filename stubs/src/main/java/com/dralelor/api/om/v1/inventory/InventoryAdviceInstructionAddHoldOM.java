// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.inventory;

import com.dralelor.api.om.v1.common.ObjectKeyOM;
import org.joda.time.DateTime;

public interface InventoryAdviceInstructionAddHoldOM extends InstructionBaseOM
{
    String getSiteGuid();
    void setSiteGuid(String v);
    ObjectKeyOM getSite();
    void setSite(ObjectKeyOM v);
    Integer getQuantity();
    void setQuantity(Integer v);
    String getDescription();
    void setDescription(String v);
    DateTime getExpiration();
    void setExpiration(DateTime v);
    String getTag();
    void setTag(String v);
    HoldTypeEnum getHoldType();
    void setHoldType(HoldTypeEnum v);
    enum HoldTypeEnum
    {
    }
}

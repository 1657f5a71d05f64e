// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.inventory;

import com.dralelor.api.om.v1.common.ObjectKeyOM;
import org.joda.time.DateTime;

public interface InventoryAddHoldsRequestDataOM
{
    String getDescription();
    void setDescription(String v);
    DateTime getExpiration();
    void setExpiration(DateTime v);
    HoldTypeEnum getHoldType();
    void setHoldType(HoldTypeEnum v);
    ObjectKeyOM getItem();
    void setItem(ObjectKeyOM v);
    Integer getQuantity();
    void setQuantity(Integer v);
    ObjectKeyOM getSite();
    void setSite(ObjectKeyOM v);
    String getTag();
    void setTag(String v);
    enum HoldTypeEnum
    {
    }
}

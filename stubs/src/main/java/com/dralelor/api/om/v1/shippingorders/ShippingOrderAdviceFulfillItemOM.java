// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.shippingorders;

import com.dralelor.api.om.v1.common.LineObjectKeyOM;

public interface ShippingOrderAdviceFulfillItemOM
{
    LineObjectKeyOM getKey();
    void setKey(LineObjectKeyOM v);
    Integer getQuantity();
    void setQuantity(Integer v);
    Integer getCost();
    void setCost(Integer v);
}

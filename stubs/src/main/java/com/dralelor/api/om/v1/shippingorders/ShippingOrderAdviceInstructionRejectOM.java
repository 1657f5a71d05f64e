// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.shippingorders;

import com.dralelor.api.om.v1.common.ObjectKeyOM;
import java.util.List;

public interface ShippingOrderAdviceInstructionRejectOM extends InstructionBaseOM
{
    ObjectKeyOM getSite();
    void setSite(ObjectKeyOM v);
    ObjectKeyOM getRejectReason();
    void setRejectReason(ObjectKeyOM v);
    ObjectKeyOM getUser();
    void setUser(ObjectKeyOM v);
    List<ShippingOrderAdviceRejectLineItemOM> getItems();
    void setItems(List<ShippingOrderAdviceRejectLineItemOM> v);
}

// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.returns;

import com.dralelor.api.om.v1.common.CreateResultBaseOM;
import com.dralelor.api.om.v1.common.ObjectKeyOM;

import java.util.List;

public interface CreateResultOM extends CreateResultBaseOM
{
    List<ObjectKeyOM> getReturnOrders();
    void setReturnOrders(List<ObjectKeyOM> v);
}

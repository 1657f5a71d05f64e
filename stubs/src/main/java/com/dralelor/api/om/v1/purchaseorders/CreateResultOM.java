// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.purchaseorders;

import com.dralelor.api.om.v1.common.CreateResultBaseOM;

public interface CreateResultOM extends CreateResultBaseOM
{
}

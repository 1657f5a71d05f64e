// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.shippingorders;

import com.dralelor.api.om.v1.common.PageOM;

import java.util.List;

public interface ShippingOrderSearchResponseOM extends PageOM
{
    List<ShippingOrderResultOM> getData();
    void setData(List<ShippingOrderResultOM> v);
}

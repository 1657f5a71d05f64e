// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.shippingorders;

import java.math.BigDecimal;
import java.util.List;

public interface ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM
{
    BigDecimal getWeight();
    void setWeight(BigDecimal v);
    List<ShippingOrderAdviceFulfillItemWithServiceProviderOM> getItems();
    void setItems(List<ShippingOrderAdviceFulfillItemWithServiceProviderOM> v);
}

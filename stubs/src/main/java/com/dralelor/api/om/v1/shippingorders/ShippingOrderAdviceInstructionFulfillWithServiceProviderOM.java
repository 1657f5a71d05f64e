// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.shippingorders;

import com.dralelor.api.om.v1.common.ObjectKeyOM;
import java.util.List;

public interface ShippingOrderAdviceInstructionFulfillWithServiceProviderOM extends InstructionBaseOM
{
    String getServiceMethodId();
    void setServiceMethodId(String v);
    ObjectKeyOM getSite();
    void setSite(ObjectKeyOM v);
    String getProviderInstanceGuid();
    void setProviderInstanceGuid(String v);
    List<ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM> getPackages();
    void setPackages(List<ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM> v);
}

// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.shippingorders;

import com.dralelor.api.om.v1.common.ShippingMethodKeyOM;
import java.math.BigDecimal;
import java.util.List;
import org.joda.time.DateTime;

public interface ShippingOrderAdviceInstructionFulfillOM extends InstructionBaseOM
{
    BigDecimal getCost();
    void setCost(BigDecimal v);
    SuppressNotificationsEnum getSuppressNotifications();
    void setSuppressNotifications(SuppressNotificationsEnum v);
    ShippingMethodKeyOM getShippingMethod();
    void setShippingMethod(ShippingMethodKeyOM v);
    String getTrackingNumber();
    void setTrackingNumber(String v);
    List<ShippingOrderAdviceFulfillItemOM> getItems();
    void setItems(List<ShippingOrderAdviceFulfillItemOM> v);
    DateTime getShipDate();
    void setShipDate(DateTime v);
    enum SuppressNotificationsEnum
    {
    }
}

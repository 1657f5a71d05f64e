// Host stand-in: a tracking info of a shipping order, a record of kind TrackingInfo in the site
// domain that names the shipping order (its UUID) in ShippingOrderID, with its ID.
package com.dralelor.beehive.bts.capi.orderprocess.fulfillment;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

public class TrackingInfo extends ExtensibleObject
{
    public TrackingInfo(Record record)
    {
        super(record);
    }

    public String getID()
    {
        return (String)record.get("ID");
    }
}

// Host stand-in: an address kept with an order (a record of kind OrderAddress in the site domain),
// such as where a shipping order goes.
package com.dralelor.beehive.bts.internal.orderprocess;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

public class StaticAddressPO extends ExtensibleObject
{
    public StaticAddressPO(Record record)
    {
        super(record);
    }
}

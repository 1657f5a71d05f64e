// Host stand-in: a coupon, a record of kind "Coupon" in the site domain; its attribute Codes lists
// its codes, separated by commas.
package com.dralelor.component.transaction.coupon;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;

public class Coupon extends PersistentObject
{
    public Coupon(Record record)
    {
        super(record);
    }

    public String getID()
    {
        return record.getID();
    }
}

// Host stand-in: a customer group of a site, a record of kind "CustomerGroup" in the site domain;
// its attribute Customers lists the customer numbers of its members (separated by commas or
// white space).
package com.dralelor.component.foundation.customer.group;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;

public class CustomerGroup extends PersistentObject
{
    public CustomerGroup(Record record)
    {
        super(record);
    }

    public String getID()
    {
        return record.getID();
    }
}

// Host stand-in: an address in a customer's address book, a record of kind "Address" in the
// customer list's domain; its attribute CustomerID names the customer, the others hold the address
// (FirstName, City, ...).
package com.dralelor.component.foundation.customer;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

public class AddressImpl extends ExtensibleObject implements Address
{
    public AddressImpl(Record record)
    {
        super(record);
    }
}

// Host stand-in: the profile of a customer (names, contact data and custom attributes).
package com.dralelor.component.foundation.customer;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

public abstract class ProfileImpl extends ExtensibleObject
{
    protected ProfileImpl(Record record)
    {
        super(record);
    }

    public abstract Customer getCustomer();

    public abstract Credentials getCredentials();
}

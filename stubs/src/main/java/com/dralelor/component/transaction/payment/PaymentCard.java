// Host stand-in: a payment card type of a site, a record of kind PaymentCard in the site domain (site
// data file); its ID is the card type, with its Name.
package com.dralelor.component.transaction.payment;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

public class PaymentCard extends ExtensibleObject
{
    public PaymentCard(Record record)
    {
        super(record);
    }

    public String getName()
    {
        return (String)record.get("Name");
    }
}

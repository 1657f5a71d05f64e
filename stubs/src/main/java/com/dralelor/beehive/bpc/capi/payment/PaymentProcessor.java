// Host stand-in: a payment processor, a record of kind PaymentProcessor in the site domain (site
// data file); its ID is its name. Its preferences are site preferences (dw.order.PaymentProcessor).
package com.dralelor.beehive.bpc.capi.payment;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

public class PaymentProcessor extends ExtensibleObject
{
    public PaymentProcessor(Record record)
    {
        super(record);
    }

    public String getName()
    {
        return record.getID();
    }
}

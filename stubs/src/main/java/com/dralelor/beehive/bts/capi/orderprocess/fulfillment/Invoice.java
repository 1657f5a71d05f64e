// Host stand-in: an invoice of an order, a record of kind Invoice in the site domain that names the
// order in OrderID, with its InvoiceNumber and the ShippingOrderNumber of the shipping order it bills.
package com.dralelor.beehive.bts.capi.orderprocess.fulfillment;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

public class Invoice extends ExtensibleObject
{
    public Invoice(Record record)
    {
        super(record);
    }

    public String getInvoiceNumber()
    {
        return (String)record.get("InvoiceNumber");
    }
}

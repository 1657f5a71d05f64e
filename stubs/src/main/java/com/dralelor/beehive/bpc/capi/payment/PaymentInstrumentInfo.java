// Host stand-in: a payment instrument of a basket or order, a record of kind PaymentInstrument in
// the site domain; one that pays with a gift certificate names its code in GiftCertificateID and
// the amount in Amount.
package com.dralelor.beehive.bpc.capi.payment;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

public class PaymentInstrumentInfo extends ExtensibleObject
{
    public PaymentInstrumentInfo(Record record)
    {
        super(record);
    }

    public Object getGiftCertificateID()
    {
        return record.get("GiftCertificateID");
    }
}

// Host stand-in: a line item that sells a gift certificate, a record of kind GiftCertificateLineItem
// of a basket or order (see LineItemCtnr); it names the certificate created for it in GiftCertificateID.
package com.dralelor.beehive.giftcert.capi;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

public class GiftCertificateLineItem extends ExtensibleObject
{
    public GiftCertificateLineItem(Record record)
    {
        super(record);
    }

    public void setGiftCertificateId(String id)
    {
        record.set("GiftCertificateID", id);
    }
}

// Host stand-in: a gift certificate of a site, a record of kind GiftCertificate in the site domain
// whose ID is its code, with MerchantID, Amount, Balance, CurrencyCode, Status (0 pending, 1 issued,
// 2 partially redeemed, 3 redeemed), Enabled and the SenderName, RecipientName, RecipientEmail,
// Message, Description and OrderNo given at its creation.
package com.dralelor.beehive.giftcert.capi;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.foundation.quantity.Money;
import com.dralelor.host.Record;

public class GiftCertificate extends ExtensibleObject
{
    public static final int PENDING = 0;
    public static final int ISSUED = 1;
    public static final int PARTIALLY_REDEEMED = 2;
    public static final int REDEEMED = 3;

    public GiftCertificate(Record record)
    {
        super(record);
    }

    public String getId()
    {
        return record.getID();
    }

    public String getMerchantID()
    {
        return (String)record.get("MerchantID");
    }

    private Money money(String name)
    {
        Object value = record.get(name);
        return new Money((String)record.get("CurrencyCode"), value == null ? null : value.toString());
    }

    public Money getAmount()
    {
        return money("Amount");
    }

    public Money getBalance()
    {
        return money("Balance");
    }

    public int getStatus()
    {
        return Integer.parseInt(record.get("Status").toString().trim());
    }

    public void setStatus(int status)
    {
        record.set("Status", status);
    }

    public boolean isEnabled()
    {
        return Boolean.parseBoolean(String.valueOf(record.get("Enabled")).trim());
    }
}

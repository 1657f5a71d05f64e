// Host stand-in: a shipment of a basket or order, a record of kind Shipment (see LineItemCtnr) with
// its ID (the default shipment's is "me"), its CurrencyCode and the prices NetPrice, GrossPrice and
// Tax (not available until set); its line items name it in their attribute ShipmentID.
package com.dralelor.beehive.bts.capi.orderprocess;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.foundation.quantity.Money;
import com.dralelor.beehive.giftcert.capi.GiftCertificateLineItem;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.util.List;

public class Shipment extends ExtensibleObject implements LineItemGroup
{
    public static final String DEFAULT_ID = "me";

    public Shipment(Record record)
    {
        super(record);
    }

    public String getID()
    {
        return (String)record.get("ID");
    }

    private Money money(String name)
    {
        Object value = record.get(name);
        return new Money((String)record.get("CurrencyCode"), value == null ? null : value.toString());
    }

    @Override
    public Money getNetPrice()
    {
        return money("NetPrice");
    }

    @Override
    public Money getGrossPrice()
    {
        return money("GrossPrice");
    }

    @Override
    public Money getTax()
    {
        return money("Tax");
    }

    private List<Record> items(String kind)
    {
        return Beans.getBean(Store.class).select(record.getDomain(), kind, "ShipmentID", getUUID());
    }

    @Override
    public List<ProductLineItem> getProductLineItems()
    {
        return items("ProductLineItem").stream().map(ProductLineItem::new).toList();
    }

    @Override
    public List<GiftCertificateLineItem> getGiftCertificateLineItems()
    {
        return items("GiftCertificateLineItem").stream().map(GiftCertificateLineItem::new).toList();
    }

    /**
     * Removes the shipment with its line items.
     */
    public void remove()
    {
        Store store = Beans.getBean(Store.class);
        LineItemCtnr.LINE_ITEM_KINDS.forEach(kind -> items(kind).forEach(store::remove));
        store.remove(record);
    }
}

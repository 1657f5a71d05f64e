// Host stand-in: a basket or an order, a record in the site domain (kinds Basket and Order) with the
// attributes CustomerID (the customer's UUID) and CurrencyCode. Its shipments and line items are
// records beside it that name it in their attribute ContainerID (kinds Shipment, ProductLineItem,
// GiftCertificateLineItem, CouponLineItem, PriceAdjustment); a line item names its shipment's UUID in
// ShipmentID. A coupon line item holds a CouponCode; a price adjustment (see PromotionEngine) its
// PromotionID, Class, Price (negative) and, for a product line item, its LineItemID.
package com.dralelor.beehive.bts.capi.orderprocess;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.foundation.quantity.Money;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.component.foundation.customer.CustomerMgr;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class LineItemCtnr extends ExtensibleObject
{
    /**
     * The kinds of the records that belong to a basket or order, shipments first.
     */
    public static final List<String> LINE_ITEM_KINDS = List.of("Shipment", "ProductLineItem", "GiftCertificateLineItem", "CouponLineItem",
                    "PriceAdjustment");

    protected LineItemCtnr(Record record)
    {
        super(record);
    }

    protected static Store store()
    {
        return Beans.getBean(Store.class);
    }

    public Domain getDomain()
    {
        return Beans.getBean(DomainMgr.class).getDomainByName(record.getDomain());
    }

    public Customer getCustomer()
    {
        return Beans.getBean(CustomerMgr.class).getCustomerByUUID((String)record.get("CustomerID"));
    }

    public String getCurrencyCode()
    {
        return (String)record.get("CurrencyCode");
    }

    protected int getInt(String name)
    {
        Object value = record.get(name);
        return value == null ? 0 : Integer.parseInt(value.toString().trim());
    }

    public List<Shipment> getLineItemGroups()
    {
        return store().select(record.getDomain(), "Shipment", "ContainerID", getUUID()).stream().map(Shipment::new).toList();
    }

    public Shipment getShipment(String id)
    {
        return getLineItemGroups().stream().filter(s -> id.equals(s.getID())).findFirst().orElse(null);
    }

    public List<ProductLineItem> getProductLineItems()
    {
        return store().select(record.getDomain(), "ProductLineItem", "ContainerID", getUUID()).stream()
                        .map(ProductLineItem::new).toList();
    }

    /**
     * The quantity of each product over all product line items.
     */
    public Map<String, BigDecimal> getProductQuantities()
    {
        Map<String, BigDecimal> quantities = new LinkedHashMap<>();
        getProductLineItems().forEach(item -> quantities.merge(item.getProductID(), item.getQuantity(), BigDecimal::add));
        return quantities;
    }

    /**
     * Copies the shipments and line items of the other basket or order into this one.
     */
    public void copyLineItems(LineItemCtnr from)
    {
        Map<String, String> copyIDs = new HashMap<>();
        for (String kind : LINE_ITEM_KINDS)
        {
            for (Record item : store().select(from.record.getDomain(), kind, "ContainerID", from.getUUID()))
            {
                Record copy = new Record(record.getDomain(), kind, UUID.randomUUID().toString());
                item.getValues().forEach(copy::set);
                copy.set("ContainerID", getUUID());
                copy.set("ShipmentID", copyIDs.get(item.get("ShipmentID")));
                copy.set("LineItemID", copyIDs.get(item.get("LineItemID")));
                copyIDs.put(item.getID(), copy.getID());
                store().put(copy);
            }
        }
    }

    public List<String> getCouponCodes()
    {
        return store().select(record.getDomain(), "CouponLineItem", "ContainerID", getUUID()).stream()
                        .map(item -> (String)item.get("CouponCode")).toList();
    }

    public List<Record> getPriceAdjustments()
    {
        return store().select(record.getDomain(), "PriceAdjustment", "ContainerID", getUUID());
    }

    /**
     * The sum of the product line items' base prices times their quantities.
     */
    public Money getMerchandizeTotalPrice()
    {
        return new Money(getCurrencyCode(), getProductLineItems().stream().map(item -> item.getBasePrice().multiply(item.getQuantity()))
                        .reduce(BigDecimal.ZERO, BigDecimal::add));
    }

    /**
     * The merchandise total with the price adjustments of the promotions.
     */
    public Money getAdjustedMerchandizeTotalPrice()
    {
        return new Money(getCurrencyCode(), getPriceAdjustments().stream().map(adjustment -> new BigDecimal(adjustment.get("Price").toString()))
                        .reduce(getMerchandizeTotalPrice().getValue(), BigDecimal::add));
    }
}

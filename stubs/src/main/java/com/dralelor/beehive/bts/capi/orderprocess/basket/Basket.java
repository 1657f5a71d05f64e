// Host stand-in: a customer's basket, a record of kind Basket in the site domain (see LineItemCtnr)
// with its Status (0 open, 1 invalidated once an order is created from it), AgentBasket (made by an
// agent), Touched (a stamp of when it was last given out) and InventoryReservationExpiry (until when
// its inventory is reserved). The storefront adds items through createProductLineItem, coupon codes
// through createCouponLineItem.
package com.dralelor.beehive.bts.capi.orderprocess.basket;

import com.dralelor.beehive.bts.capi.orderprocess.LineItemCtnr;
import com.dralelor.beehive.bts.capi.orderprocess.ProductLineItem;
import com.dralelor.beehive.bts.capi.orderprocess.Shipment;
import com.dralelor.host.Record;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

public class Basket extends LineItemCtnr
{
    public static final int OPEN = 0;
    public static final int INVALIDATED = 1;

    public Basket(Record record)
    {
        super(record);
    }

    public int getStatus()
    {
        return getInt("Status");
    }

    public void setStatus(int status)
    {
        record.set("Status", status);
    }

    public boolean isAgentBasket()
    {
        return Boolean.parseBoolean(String.valueOf(record.get("AgentBasket")));
    }

    public void setAgentBasket(boolean agentBasket)
    {
        record.set("AgentBasket", agentBasket);
    }

    public Date getInventoryReservationExpiry()
    {
        return (Date)record.get("InventoryReservationExpiry");
    }

    public void setInventoryReservationExpiry(Date expiry)
    {
        record.set("InventoryReservationExpiry", expiry);
    }

    public Shipment getDefaultShipment()
    {
        return getShipment(Shipment.DEFAULT_ID);
    }

    public Shipment createShipment(String id)
    {
        Record shipment = new Record(record.getDomain(), "Shipment", UUID.randomUUID().toString());
        shipment.set("ContainerID", getUUID());
        shipment.set("ID", id);
        shipment.set("CurrencyCode", getCurrencyCode());
        store().put(shipment);
        return new Shipment(shipment);
    }

    /**
     * Adds the quantity of the product to the shipment.
     */
    public ProductLineItem createProductLineItem(String productID, Number quantity, Shipment shipment)
    {
        Record item = new Record(record.getDomain(), "ProductLineItem", UUID.randomUUID().toString());
        item.set("ContainerID", getUUID());
        item.set("ShipmentID", shipment.getUUID());
        item.set("ProductID", productID);
        item.set("Quantity", new BigDecimal(quantity.toString()).stripTrailingZeros().toPlainString());
        store().put(item);
        return new ProductLineItem(item);
    }

    /**
     * Adds the coupon code.
     */
    public void createCouponLineItem(String couponCode)
    {
        Record item = new Record(record.getDomain(), "CouponLineItem", UUID.randomUUID().toString());
        item.set("ContainerID", getUUID());
        item.set("CouponCode", couponCode);
        store().put(item);
    }
}

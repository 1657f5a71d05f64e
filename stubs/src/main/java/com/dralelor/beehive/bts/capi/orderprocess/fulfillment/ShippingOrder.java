// Host stand-in: a shipping order, the part of an order that one shipment ships: a record of kind
// ShippingOrder in the site domain that names the order in OrderID and the shipment in ShipmentID,
// with its ShippingOrderNumber (the site's sequence ShippingOrderNo), Status (ShippingOrderStatus),
// ShippingMethodID, ShippingAddressID, ShipDate and InvoiceNumber; its items, tracking infos and
// invoice are records beside it (ShippingOrderItem, TrackingInfo, Invoice). Custom values are kept
// in the record under their names.
package com.dralelor.beehive.bts.capi.orderprocess.fulfillment;

import com.dralelor.beehive.bsc.capi.shipping.ShippingMethod;
import com.dralelor.beehive.bsc.capi.shipping.ShippingMethodMgr;
import com.dralelor.beehive.bts.internal.orderprocess.StaticAddressPO;
import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.core.transport.data.CustomProperties;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.joda.time.DateTime;

public class ShippingOrder extends ExtensibleObject implements CustomProperties
{
    /**
     * The tracking infos of a shipping order.
     */
    public static class TrackingInfos extends AbstractCollection<TrackingInfo>
    {
        private final List<TrackingInfo> infos;

        TrackingInfos(List<TrackingInfo> infos)
        {
            this.infos = infos;
        }

        @Override
        public Iterator<TrackingInfo> iterator()
        {
            return infos.iterator();
        }

        @Override
        public int size()
        {
            return infos.size();
        }

        public Map<String, TrackingInfo> asMap()
        {
            Map<String, TrackingInfo> map = new LinkedHashMap<>();
            infos.forEach(info -> map.put(info.getID(), info));
            return map;
        }
    }

    public ShippingOrder(Record record)
    {
        super(record);
    }

    private static Store store()
    {
        return Beans.getBean(Store.class);
    }

    private Record create(String kind)
    {
        Record created = new Record(record.getDomain(), kind, UUID.randomUUID().toString());
        store().put(created);
        return created;
    }

    public Order getOrder()
    {
        return new Order(store().get(record.getDomain(), "Order", (String)record.get("OrderID")));
    }

    public String getShippingOrderNumber()
    {
        return (String)record.get("ShippingOrderNumber");
    }

    public ShippingOrderStatus getStatus()
    {
        return ShippingOrderStatus.valueOf((String)record.get("Status"));
    }

    /**
     * Sets the status. A shipping order that becomes SHIPPED gets its ship date (unless it has one)
     * and its order the ShippingStatus SHIPPED once all its shipping orders are, else PARTSHIPPED.
     */
    public void setStatus(ShippingOrderStatus status)
    {
        record.set("Status", status.name());
        if (status == ShippingOrderStatus.SHIPPED)
        {
            if (getShipDate() == null)
            {
                setShipDate(DateTime.now());
            }
            Order order = getOrder();
            order.setAttribute("ShippingStatus", order.getShippingOrders().stream()
                            .allMatch(so -> so.getStatus() == ShippingOrderStatus.SHIPPED) ? "SHIPPED" : "PARTSHIPPED");
        }
    }

    public void setStatusWarehouse()
    {
        setStatus(ShippingOrderStatus.WAREHOUSE);
    }

    /**
     * A new invoice numbered by the site's sequence InvoiceNo.
     */
    public Invoice createInvoice()
    {
        return createInvoice(String.format("%08d", store().next(record.getDomain(), "InvoiceNo")));
    }

    public Invoice createInvoice(String invoiceNumber)
    {
        Record invoice = create("Invoice");
        invoice.set("OrderID", record.get("OrderID"));
        invoice.set("InvoiceNumber", invoiceNumber);
        invoice.set("ShippingOrderNumber", getShippingOrderNumber());
        record.set("InvoiceNumber", invoiceNumber);
        return new Invoice(invoice);
    }

    public String getInvoiceNumber()
    {
        return (String)record.get("InvoiceNumber");
    }

    public List<ShippingOrderItem> getItems()
    {
        return store().select(record.getDomain(), "ShippingOrderItem", "ShippingOrderNumber", getShippingOrderNumber()).stream()
                        .map(ShippingOrderItem::new).toList();
    }

    public DateTime getShipDate()
    {
        return (DateTime)record.get("ShipDate");
    }

    public void setShipDate(DateTime shipDate)
    {
        record.set("ShipDate", shipDate);
    }

    /**
     * The address; null if the shipping order names none that the site has.
     */
    public StaticAddressPO getShippingAddress()
    {
        Record address = store().get(record.getDomain(), "OrderAddress", (String)record.get("ShippingAddressID"));
        return address == null ? null : new StaticAddressPO(address);
    }

    public void setShippingAddressID(String id)
    {
        record.set("ShippingAddressID", id);
    }

    /**
     * The method; null if the shipping order names none that the site has.
     */
    public ShippingMethod getShippingMethod()
    {
        Object id = record.get("ShippingMethodID");
        return id == null ? null : Beans.getBean(ShippingMethodMgr.class).getShippingMethod(getOrder().getDomain(), id.toString());
    }

    public void setShippingMethodID(String id)
    {
        record.set("ShippingMethodID", id);
    }

    public TrackingInfo addTrackingInfo(String id)
    {
        Record info = create("TrackingInfo");
        info.set("ShippingOrderID", getUUID());
        info.set("ID", id);
        return new TrackingInfo(info);
    }

    public TrackingInfos getTrackingInfos()
    {
        return new TrackingInfos(store().select(record.getDomain(), "TrackingInfo", "ShippingOrderID", getUUID()).stream()
                        .map(TrackingInfo::new).toList());
    }

    @Override
    public Object customGet(String name)
    {
        return record.get(name);
    }

    @Override
    public void customSet(String name, Object value)
    {
        record.set(name, value);
    }

    @Override
    public void customUnset(String name)
    {
        record.set(name, null);
    }
}

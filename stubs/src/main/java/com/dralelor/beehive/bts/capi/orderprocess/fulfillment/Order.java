// Host stand-in: an order, a record of kind Order in the site domain (see LineItemCtnr) with its
// DocumentNo (the order number), Status (OrderConstants.OrderStatus), ExportStatus, the BasketID of
// the basket it was created from and, once it holds inventory, InventoryReservationDate.
package com.dralelor.beehive.bts.capi.orderprocess.fulfillment;

import com.dralelor.beehive.bts.capi.orderprocess.LineItemCtnr;
import com.dralelor.host.Record;

import java.util.Date;

public class Order extends LineItemCtnr
{
    public Order(Record record)
    {
        super(record);
    }

    public String getDocumentNo()
    {
        return (String)record.get("DocumentNo");
    }

    public int getStatus()
    {
        return getInt("Status");
    }

    public void setStatus(int status)
    {
        record.set("Status", status);
    }

    public int getExportStatus()
    {
        return getInt("ExportStatus");
    }

    public void setInventoryReservationDate(Date date)
    {
        record.set("InventoryReservationDate", date);
    }
}

// Host stand-in: an order, a record of kind Order in the site domain (see LineItemCtnr) with its
// DocumentNo (the order number), Status (OrderConstants.OrderStatus), ExportStatus, the BasketID of
// the basket it was created from and, once it holds inventory, InventoryReservationDate. Its payment
// instruments, shipping orders and invoices are records beside it that name it (PaymentInstrument in
// ContainerID, ShippingOrder and Invoice in OrderID); ShippingStatus tells how far it is shipped.
package com.dralelor.beehive.bts.capi.orderprocess.fulfillment;

import com.dralelor.beehive.bpc.capi.payment.PaymentInstrumentInfo;
import com.dralelor.beehive.bts.capi.orderprocess.LineItemCtnr;
import com.dralelor.host.Record;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.UUID;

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

    public List<ShippingOrder> getShippingOrders()
    {
        return store().select(record.getDomain(), "ShippingOrder", "OrderID", getUUID()).stream().map(ShippingOrder::new).toList();
    }

    /**
     * The order's invoice of that number; null if it has none.
     */
    public Invoice getInvoice(String invoiceNumber)
    {
        return store().select(record.getDomain(), "Invoice", "InvoiceNumber", invoiceNumber).stream()
                        .filter(invoice -> getUUID().equals(invoice.get("OrderID"))).findFirst().map(Invoice::new).orElse(null);
    }

    /**
     * A new payment instrument of the order that pays the amount with the payment method.
     */
    public PaymentInstrumentInfo createPaymentInstrument(String paymentMethodID, Number amount)
    {
        Record instrument = new Record(record.getDomain(), "PaymentInstrument", UUID.randomUUID().toString());
        instrument.set("ContainerID", getUUID());
        instrument.set("PaymentMethod", paymentMethodID);
        instrument.set("Amount", new BigDecimal(amount.toString()).toPlainString());
        store().put(instrument);
        return new PaymentInstrumentInfo(instrument);
    }
}

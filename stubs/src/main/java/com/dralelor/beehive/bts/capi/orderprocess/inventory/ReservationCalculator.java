// Host stand-in: reserves the inventory of baskets and orders in a site's inventory list (see
// ProductInventoryRecord): temporarily for a basket, finally for its order.
package com.dralelor.beehive.bts.capi.orderprocess.inventory;

import com.dralelor.beehive.bts.capi.orderprocess.LineItemCtnr;
import com.dralelor.beehive.bts.capi.orderprocess.basket.Basket;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Order;
import com.dralelor.beehive.bts.internal.orderprocess.inventory.ItemNotAvailableException;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.xcs.capi.inventory.ProductInventoryList;
import com.dralelor.beehive.xcs.capi.inventory.ProductInventoryRecord;
import com.dralelor.host.Store;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class ReservationCalculator
{
    /**
     * How long a basket's reservation is meant to hold.
     */
    public static final long RESERVATION_MILLIS = 30 * 60 * 1000;

    private final Domain site;
    private final ProductInventoryList list;
    private final Store store;

    public ReservationCalculator(Domain site, ProductInventoryList list, Store store)
    {
        this.site = site;
        this.list = list;
        this.store = store;
    }

    private List<ProductInventoryRecord> records()
    {
        return list == null ? List.of() : list.getRecords();
    }

    /**
     * The first product of the basket or order whose quantity is not available (counting the
     * basket's own temporary reservation); null if all are.
     */
    public String getUnavailableProduct(LineItemCtnr ctnr, String basketUUID)
    {
        for (Map.Entry<String, BigDecimal> item : ctnr.getProductQuantities().entrySet())
        {
            ProductInventoryRecord stock = list == null ? null : list.getRecord(item.getKey());
            if (stock == null || !stock.isAvailable(item.getValue(), basketUUID))
            {
                return item.getKey();
            }
        }
        return null;
    }

    /**
     * Reserves the basket's quantities temporarily, in place of what it held before, or throws if
     * one is not available.
     */
    public void reserveCompletely(Basket basket) throws ItemNotAvailableException
    {
        String unavailable = getUnavailableProduct(basket, basket.getUUID());
        if (unavailable != null)
        {
            throw new ItemNotAvailableException(unavailable);
        }
        String scope = ProductInventoryRecord.TEMPORARY + basket.getUUID();
        records().forEach(stock -> stock.release(scope));
        basket.getProductQuantities().forEach((product, quantity) -> list.getRecord(product).reserve(scope, quantity));
        basket.setInventoryReservationExpiry(new Date(System.currentTimeMillis() + RESERVATION_MILLIS));
    }

    /**
     * Ends the basket's temporary reservations and reserves the order's quantities finally.
     */
    public void executeFinalize(String basketUUID, String orderUUID, DateTime date, boolean exported)
    {
        records().forEach(stock -> stock.release(ProductInventoryRecord.TEMPORARY + basketUUID));
        new Order(store.get(site.getDomainName(), "Order", orderUUID)).getProductQuantities().forEach((product, quantity) -> {
            ProductInventoryRecord stock = list == null ? null : list.getRecord(product);
            if (stock != null)
            {
                stock.reserve(ProductInventoryRecord.FINAL + orderUUID, quantity);
            }
        });
    }

    /**
     * Gives the order's final reservations back.
     */
    public void release(Order order)
    {
        records().forEach(stock -> stock.release(ProductInventoryRecord.FINAL + order.getUUID()));
    }
}

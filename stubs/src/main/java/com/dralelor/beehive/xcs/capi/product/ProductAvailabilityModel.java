// Host stand-in: the availability of a product on a site, kept in the product's record of the site's
// inventory list; reservations are made there. A product without a record there is not available.
package com.dralelor.beehive.xcs.capi.product;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.xcs.capi.inventory.ProductInventoryList;
import com.dralelor.beehive.xcs.capi.inventory.ProductInventoryListMgr;
import com.dralelor.beehive.xcs.capi.inventory.ProductInventoryRecord;
import com.dralelor.beehive.xcs.internal.inventory.FinalizeInventoryTransactionListener;
import com.dralelor.beehive.xcs.internal.inventory.InventoryChange;
import com.dralelor.kernel.spring.Beans;

import java.math.BigDecimal;

public class ProductAvailabilityModel
{
    private final ProductInventoryRecord record;

    public ProductAvailabilityModel(Product product, Domain site)
    {
        ProductInventoryList list = Beans.getBean(ProductInventoryListMgr.class).getInventoryList(site);
        record = list == null ? null : list.getRecord(product.getID());
    }

    /**
     * The product's inventory record; null if the site's list has none.
     */
    public ProductInventoryRecord getInventoryRecord()
    {
        return record;
    }

    /**
     * Adds the amount to the basket's temporary reservation; with validate, only if it is available.
     */
    public InventoryChange reserveTemporary(String basketScope, BigDecimal amount, boolean validate)
    {
        if (record == null || validate && !record.isAvailable(amount, basketScope))
        {
            return InventoryChange.FAILED;
        }
        record.reserve(ProductInventoryRecord.TEMPORARY + basketScope, amount);
        FinalizeInventoryTransactionListener listener = FinalizeInventoryTransactionListener.getTransactionListener(true);
        if (listener != null)
        {
            listener.setLastBasketScope(basketScope);
        }
        return InventoryChange.DONE;
    }

    /**
     * Adds the amount to the final reservation of the order (of none, for null), taking it out of
     * the basket's temporary reservation if a basket is given; with validate, only if it is
     * available.
     */
    public InventoryChange reserveOnOrderOrFinal(String orderID, BigDecimal amount, String basketScope, boolean validate)
    {
        if (record == null || validate && !record.isAvailable(amount, basketScope))
        {
            return InventoryChange.FAILED;
        }
        if (basketScope != null)
        {
            String temporary = ProductInventoryRecord.TEMPORARY + basketScope;
            record.reserve(temporary, record.getReservation(temporary).min(amount).negate());
        }
        record.reserve(ProductInventoryRecord.FINAL + (orderID == null ? "" : orderID), amount);
        return InventoryChange.DONE;
    }
}

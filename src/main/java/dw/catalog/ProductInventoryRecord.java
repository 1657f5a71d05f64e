package dw.catalog;

import com.dralelor.beehive.xcs.capi.inventory.PreorderBackorderHandlingEnum;
import com.dralelor.beehive.xcs.internal.inventory.ProductInventoryRecordPO;
import com.dralelor.core.script.annotations.Localized;
import com.dralelor.core.script.annotations.SystemObject;

import dw.object.ExtensibleObject;
import dw.value.Quantity;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * ProductInventoryRecord represents a single product's inventory record within the list. The record allows to keep track
 * on how many items of the product are available.
 */
@SystemObject
    (
        ormClass = ProductInventoryRecordPO.class,
        displayName = @Localized( text = "Product Inventory Record" ),
        description = @Localized( text = "Object type representing products within the inventory." )
    )
public class ProductInventoryRecord
    extends ExtensibleObject<com.dralelor.beehive.xcs.capi.inventory.ProductInventoryRecord, ProductInventoryRecord.Factory>
{
    public static class Factory
        extends ExtensibleObject.AbstractFactory<ProductInventoryRecord, com.dralelor.beehive.xcs.capi.inventory.ProductInventoryRecord>
    {
        @Autowired
        private Quantity.Factory quantityFactory;

        public Quantity.Factory getQuantityFactory()
        {
            return quantityFactory;
        }

        @Override
        public ProductInventoryRecord ctor( com.dralelor.beehive.xcs.capi.inventory.ProductInventoryRecord iobj )
        {
            return new ProductInventoryRecord(this, iobj);
        }
    }

    /**
     * Constructor used by the factory.
     */
    protected ProductInventoryRecord( ProductInventoryRecord.Factory factory,
                                      com.dralelor.beehive.xcs.capi.inventory.ProductInventoryRecord iobj )
    {
        super(factory, iobj);
    }

    /**
     * Returns true if this inventory record is perpetual, false otherwise.
     *
     * @return {@code true} if this inventory record is perpetual
     */
    public boolean isPerpetual()
    {
        return impl.isPerpetual();
    }

    /**
     * Marks this inventory record as perpetual or not.
     *
     * @param perpetualFlag {@code true} marks the inventory record as perpetual
     */
    public void setPerpetual( boolean perpetualFlag )
    {
        impl.setPerpetual(perpetualFlag);
    }

    /**
     * The allocation amount of the current product for the owning inventory list.
     * 
     * @return the allocation, or N/A if no allocation amount is set.
     */
    public Quantity getAllocation()
    {
        BigDecimal allocationAmount = impl.getAllocationAmount();
        if (allocationAmount == null)
        {
            // A missing allocation amount is reported as the not-available quantity rather than as
            // zero, so callers can tell unset from empty stock.
            return __factory().getQuantityFactory().wrap(com.dralelor.beehive.foundation.quantity.Quantity.NOT_AVAILABLE);
        }
        else
        {
            return __factory().getQuantityFactory().wrap(((ProductInventoryRecordPO) impl).assembleQuantity(allocationAmount));
        }
    }

    public void setAllocation( double quantity )
    {
        // The double is converted through its decimal string form, so 0.1 becomes exactly 0.1
        // instead of the long binary expansion that new BigDecimal(0.1) would give.
        impl.updateAllocationAmount(new BigDecimal(Double.toString(quantity)));
    }

    /**
     * The date when the allocation was last reset.
     * 
     * @return the last reset date.
     */
    public Date getAllocationResetDate()
    {
        return impl.getAllocationResetDate();
    }

    /**
     * The turnover of the current product for the owning inventory list.
     * 
     * @return the turnover, or N/A if no overall allocation amount is set.
     */
    public Quantity getTurnover()
    {
        // Turnover is guarded by the overall allocation amount, not by the turnover value itself,
        // so a set overall allocation with a null turnover is still passed on to assembleQuantity.
        BigDecimal overallAllocationAmount = impl.getOverallAllocationAmount();
        if (overallAllocationAmount == null)
        {
            return __factory().getQuantityFactory().wrap(com.dralelor.beehive.foundation.quantity.Quantity.NOT_AVAILABLE);
        }
        else
        {
            return __factory().getQuantityFactory().wrap(((ProductInventoryRecordPO) impl).assembleQuantity(impl.getQuantityTurnover()));
        }
    }

    /**
     * Returns the stock level.
     * 
     * @return the stock level.
     *
     * @deprecated Use getStockLevel() instead.
     */
    @Deprecated
    public Quantity getOnHand()
    {
        return getStockLevel();
    }

    /**
     * The stock level value for the product and its inventory list.
     * 
     * @return the stock level, or N/A if no allocation amount is set.
     */
    public Quantity getStockLevel()
    {
        // Stock level depends on the allocation being set; the value returned is the record's
        // computed stock level, not the allocation amount itself.
        BigDecimal allocationAmount = impl.getAllocationAmount();
        if (allocationAmount == null)
        {
            return __factory().getQuantityFactory().wrap(com.dralelor.beehive.foundation.quantity.Quantity.NOT_AVAILABLE);
        }
        else
        {
            return __factory().getQuantityFactory().wrap(((ProductInventoryRecordPO) impl).assembleQuantity(impl.getStockLevel()));
        }
    }

    /**
     * The calculated value for available inventory to sell (ATS).
     *
     * @return the ATS, or N/A if no overall allocation amount is set.
     */
    public Quantity getATS()
    {
        // ATS is available only when an overall allocation amount exists, matching the rule used
        // for turnover.
        BigDecimal overallAllocationAmount = impl.getOverallAllocationAmount();
        if (overallAllocationAmount == null)
        {
            return __factory().getQuantityFactory().wrap(com.dralelor.beehive.foundation.quantity.Quantity.NOT_AVAILABLE);
        }
        else
        {
            return __factory().getQuantityFactory().wrap(((ProductInventoryRecordPO) impl).assembleQuantity(impl.getATS()));
        }
    }

    /**
     * The quantity on order for the product and its inventory list.
     * 
     * @return the quantity on order, or N/A if none is set.
     */
    public Quantity getOnOrder()
    {
        BigDecimal qty = impl.getQuantityOnOrder();
        if (qty == null)
        {
            return __factory().getQuantityFactory().wrap(com.dralelor.beehive.foundation.quantity.Quantity.NOT_AVAILABLE);
        }
        else
        {
            return __factory().getQuantityFactory().wrap(((ProductInventoryRecordPO) impl).assembleQuantity(qty));
        }
    }

    /**
     * The quantity blocked due to reservations.
     *
     * @return the reserved quantity, or N/A if none is set
     */
    public Quantity getReserved()
    {
        BigDecimal qty = impl.getReserved();
        if (qty == null)
        {
            return __factory().getQuantityFactory().wrap(com.dralelor.beehive.foundation.quantity.Quantity.NOT_AVAILABLE);
        }
        else
        {
            return __factory().getQuantityFactory().wrap(((ProductInventoryRecordPO) impl).assembleQuantity(qty));
        }
    }

    /**
     * Displays the number of pre-orders or backorders that have been allocated for the product.
     *
     * @return the number of pre-orders or backorders that have been allocated for the product
     */
    public Quantity getPreorderBackorderAllocation()
    {
        BigDecimal preorderBackorderAllocation = impl.getPreorderBackorderAllocation();
        if (preorderBackorderAllocation == null)
        {
            return __factory().getQuantityFactory().wrap(com.dralelor.beehive.foundation.quantity.Quantity.NOT_AVAILABLE);
        }

        return __factory().getQuantityFactory().wrap(((ProductInventoryRecordPO) impl).assembleQuantity(preorderBackorderAllocation));
    }

    public void setPreorderBackorderAllocation( double quantity )
    {
        // Same decimal string conversion as setAllocation, so values such as 2.5 are stored
        // exactly.
        impl.setPreorderBackorderAllocation(new BigDecimal(Double.toString(quantity)));
    }

    /**
     * The date when the product is going to be available.
     *
     * @return the date when the product is next going to be available
     */
    public Date getInStockDate()
    {
        return impl.getInStockDate();
    }

    public void setInStockDate( Date inStockDate )
    {
        impl.setInStockDate(inStockDate);
    }

    /**
     * Indicator whether the product is preorderable.
     *
     * @return {@code true} if products can be preordered and {@code false} otherwise
     */
    public boolean isPreorderable()
    {
        // Preorder and backorder share one handling value, so a record is at most one of
        // preorderable or backorderable.
        return impl.getPreorderBackorderHandling() == PreorderBackorderHandlingEnum.PREORDER;
    }

    // Because the handling value is shared, clearing preorderable on a backorderable record must
    // not reset it to NONE; the call is ignored so the backorder setting survives.
    public void setPreorderable( boolean preorderableFlag )
    {
        // if preorderable=false and backorderable=true, do nothing
        if (isBackorderable() && !preorderableFlag)
        {
            return;
        }

        impl.setPreorderBackorderHandling(preorderableFlag ? PreorderBackorderHandlingEnum.PREORDER
                                                          : PreorderBackorderHandlingEnum.NONE);
    }

    /**
     * Indicator whether the product is backorderable.
     * 
     * @return {@code true} if products can be backordered and {@code false} otherwise
     */
    public boolean isBackorderable()
    {
        return impl.getPreorderBackorderHandling() == PreorderBackorderHandlingEnum.BACKORDER;
    }

    // Mirrors setPreorderable: clearing backorderable leaves an existing preorder setting in
    // place, while setting it true replaces any preorder setting.
    public void setBackorderable( boolean backorderableFlag )
    {
        // if backorderable=false and preorderable=true, do nothing
        if (isPreorderable() && !backorderableFlag)
        {
            return;
        }

        impl.setPreorderBackorderHandling(backorderableFlag ? PreorderBackorderHandlingEnum.BACKORDER
                                                          : PreorderBackorderHandlingEnum.NONE);
    }
}

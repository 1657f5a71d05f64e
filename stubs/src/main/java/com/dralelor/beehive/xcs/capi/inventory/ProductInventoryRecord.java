// Host stand-in: a product's record in an inventory list, a record of kind InventoryRecord in the
// organization (ImportInventoryLists loads them) with the attributes ListID, ProductID, Allocation
// and, if wanted, Perpetual, PreorderBackorderHandling (NONE, PREORDER, BACKORDER),
// PreorderBackorderAllocation, OnOrder, InStockDate and AllocationResetDate (ISO instants). It keeps
// its reservations beside them: temporary ones per basket ("Temporary.<basket UUID>") and final ones
// per order ("Final.<order UUID>", "Final." for none). The turnover is the sum of the final ones,
// the stock level the allocation less the turnover, the reserved amount the sum of the temporary
// ones, and ATS (available to sell) the allocation, with the preorder/backorder allocation if the
// product takes preorders or backorders, less the turnover and the reserved amount.
package com.dralelor.beehive.xcs.capi.inventory;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

import java.math.BigDecimal;
import java.time.Instant;
import java.util.Date;

public abstract class ProductInventoryRecord extends ExtensibleObject
{
    public static final String TEMPORARY = "Temporary.";
    public static final String FINAL = "Final.";

    protected ProductInventoryRecord(Record record)
    {
        super(record);
    }

    private BigDecimal decimal(String name)
    {
        Object value = record.get(name);
        return value == null || value instanceof BigDecimal ? (BigDecimal)value : new BigDecimal(value.toString().trim());
    }

    private Date date(String name)
    {
        Object value = record.get(name);
        return value == null || value instanceof Date ? (Date)value : Date.from(Instant.parse(value.toString().trim()));
    }

    private BigDecimal sum(String prefix)
    {
        return record.getValues().keySet().stream().filter(name -> name.startsWith(prefix)).map(this::decimal)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    public BigDecimal getAllocationAmount()
    {
        return decimal("Allocation");
    }

    /**
     * Sets the allocation and resets it: the turnover starts again from zero.
     */
    public void updateAllocationAmount(BigDecimal amount)
    {
        record.set("Allocation", amount);
        record.set("AllocationResetDate", new Date());
        record.getValues().keySet().stream().filter(name -> name.startsWith(FINAL)).toList().forEach(this::release);
    }

    public Date getAllocationResetDate()
    {
        return date("AllocationResetDate");
    }

    public Date getInStockDate()
    {
        return date("InStockDate");
    }

    public void setInStockDate(Date date)
    {
        record.set("InStockDate", date);
    }

    public BigDecimal getPreorderBackorderAllocation()
    {
        return decimal("PreorderBackorderAllocation");
    }

    public void setPreorderBackorderAllocation(BigDecimal amount)
    {
        record.set("PreorderBackorderAllocation", amount);
    }

    public PreorderBackorderHandlingEnum getPreorderBackorderHandling()
    {
        Object value = record.get("PreorderBackorderHandling");
        return value == null ? PreorderBackorderHandlingEnum.NONE : PreorderBackorderHandlingEnum.valueOf(value.toString().trim());
    }

    public void setPreorderBackorderHandling(PreorderBackorderHandlingEnum handling)
    {
        record.set("PreorderBackorderHandling", handling.name());
    }

    /**
     * The allocation with the preorder/backorder allocation if the product takes preorders or
     * backorders; null without an allocation.
     */
    public BigDecimal getOverallAllocationAmount()
    {
        BigDecimal allocation = getAllocationAmount();
        BigDecimal preorderBackorder = getPreorderBackorderAllocation();
        return allocation == null || preorderBackorder == null
            || getPreorderBackorderHandling() == PreorderBackorderHandlingEnum.NONE ? allocation : allocation.add(preorderBackorder);
    }

    public BigDecimal getQuantityOnOrder()
    {
        return decimal("OnOrder");
    }

    public boolean isPerpetual()
    {
        return Boolean.parseBoolean(String.valueOf(record.get("Perpetual")).trim());
    }

    public void setPerpetual(boolean perpetual)
    {
        record.set("Perpetual", perpetual);
    }

    public BigDecimal getReserved()
    {
        return sum(TEMPORARY);
    }

    public BigDecimal getQuantityTurnover()
    {
        return sum(FINAL);
    }

    public BigDecimal getStockLevel()
    {
        BigDecimal allocation = getAllocationAmount();
        return allocation == null ? null : allocation.subtract(getQuantityTurnover());
    }

    public BigDecimal getATS()
    {
        BigDecimal overall = getOverallAllocationAmount();
        return overall == null ? null : overall.subtract(getQuantityTurnover()).subtract(getReserved());
    }

    /**
     * True if the amount can be reserved: the record is perpetual, or its ATS with the basket's own
     * temporary reservation (for a basket scope) covers it.
     */
    public boolean isAvailable(BigDecimal amount, String basketScope)
    {
        BigDecimal ats = getATS();
        return isPerpetual() || ats != null
            && ats.add(basketScope == null ? BigDecimal.ZERO : getReservation(TEMPORARY + basketScope)).compareTo(amount) >= 0;
    }

    /**
     * The reservation of that name ("Temporary.<basket UUID>" or "Final.<order UUID>"), zero if none.
     */
    public BigDecimal getReservation(String name)
    {
        BigDecimal reservation = decimal(name);
        return reservation == null ? BigDecimal.ZERO : reservation;
    }

    /**
     * Adds the amount to the reservation of that name (a negative amount takes it back).
     */
    public void reserve(String name, BigDecimal amount)
    {
        BigDecimal reservation = getReservation(name).add(amount);
        record.set(name, reservation.signum() == 0 ? null : reservation);
    }

    /**
     * Removes the reservation of that name and gives its amount.
     */
    public BigDecimal release(String name)
    {
        BigDecimal reservation = getReservation(name);
        record.set(name, null);
        return reservation;
    }
}

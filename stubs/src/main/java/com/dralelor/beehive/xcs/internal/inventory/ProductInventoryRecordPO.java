// Host stand-in: the stored form of a product inventory record (see ProductInventoryRecord).
package com.dralelor.beehive.xcs.internal.inventory;

import com.dralelor.beehive.foundation.quantity.Quantity;
import com.dralelor.beehive.xcs.capi.inventory.ProductInventoryRecord;
import com.dralelor.host.Record;

import java.math.BigDecimal;

public class ProductInventoryRecordPO extends ProductInventoryRecord
{
    public ProductInventoryRecordPO(Record record)
    {
        super(record);
    }

    /**
     * The amount as a quantity of the record (inventory counts pieces, without a unit).
     */
    public Quantity assembleQuantity(BigDecimal amount)
    {
        return new Quantity(amount, null);
    }
}

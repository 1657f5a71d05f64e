// Host stand-in: an inventory list, a record of kind InventoryList in the organization
// (ImportInventoryLists loads them); its records name it in their attribute ListID.
package com.dralelor.beehive.xcs.capi.inventory;

import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.xcs.internal.inventory.ProductInventoryRecordPO;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.util.List;

public class ProductInventoryList extends ExtensibleObject
{
    public ProductInventoryList(Record record)
    {
        super(record);
    }

    public String getID()
    {
        return record.getID();
    }

    public List<ProductInventoryRecord> getRecords()
    {
        return Beans.getBean(Store.class).select(DomainMgr.ORGANIZATION, "InventoryRecord", "ListID", record.getID())
                        .stream().map(r -> (ProductInventoryRecord)new ProductInventoryRecordPO(r)).toList();
    }

    /**
     * The record of the product; null if the list has none.
     */
    public ProductInventoryRecord getRecord(String productID)
    {
        return getRecords().stream().filter(r -> productID.equals(r.getRecord().get("ProductID"))).findFirst().orElse(null);
    }
}

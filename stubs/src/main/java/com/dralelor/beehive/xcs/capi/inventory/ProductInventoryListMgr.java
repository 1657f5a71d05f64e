// Host stand-in: the inventory lists of the organization. A site's list is the one that its
// preference InventoryListID names (the SitePreferences record of the site data file).
package com.dralelor.beehive.xcs.capi.inventory;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.preference.PreferenceMgr;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import org.springframework.stereotype.Component;

@Component("ProductInventoryListMgr")
public class ProductInventoryListMgr
{
    private final Store store;
    private final PreferenceMgr preferenceMgr;

    public ProductInventoryListMgr(Store store, PreferenceMgr preferenceMgr)
    {
        this.store = store;
        this.preferenceMgr = preferenceMgr;
    }

    public ProductInventoryList getInventoryList(Domain site)
    {
        return getInventoryListByID(preferenceMgr.getStringPreference("InventoryListID", site));
    }

    public ProductInventoryList getInventoryListByID(String id)
    {
        Record record = store.get(DomainMgr.ORGANIZATION, "InventoryList", id);
        return record == null ? null : new ProductInventoryList(record);
    }
}

// Host stand-in: finds the categories of a catalog (see CatalogCategory).
package com.dralelor.beehive.xcs.capi.catalog;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.xcs.internal.catalog.CatalogCategoryPO;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import org.springframework.stereotype.Component;

@Component("CatalogMgr")
public class CatalogMgr
{
    private final Store store;

    public CatalogMgr(Store store)
    {
        this.store = store;
    }

    /**
     * The category of that ID in the catalog whose domain is given; null if that catalog has none.
     */
    public CatalogCategory getCatalogCategoryByName(String name, Domain catalogDomain)
    {
        Record record = store.get(DomainMgr.ORGANIZATION, "Category", name);
        return record != null && catalogDomain.getDomainName().equals(DomainMgr.ORGANIZATION + "-" + record.get("Catalog"))
            ? new CatalogCategoryPO(record) : null;
    }
}

// Host stand-in: finds the categories of a catalog (see CatalogCategory).
package com.dralelor.beehive.xcs.capi.catalog;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.xcs.internal.catalog.CatalogCategoryPO;

import org.springframework.stereotype.Component;

@Component("CatalogMgr")
public class CatalogMgr
{
    /**
     * The category of that ID in the catalog whose domain is given; null if that catalog has none.
     */
    public CatalogCategory getCatalogCategoryByName(String name, Domain catalogDomain)
    {
        CatalogCategory category = CatalogCategoryPO.get(name);
        return category != null && catalogDomain.getDomainName().equals(DomainMgr.ORGANIZATION + "-" + category.getRecord().get("Catalog"))
            ? category : null;
    }
}

// Host stand-in: a link from one category to another, a record of kind CategoryLink in the
// organization (ImportCatalog loads it) with the attributes Source and Target (category IDs), Type
// (an int) and Position (its place among the source's links).
package com.dralelor.beehive.xcs.capi.catalog;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.xcs.internal.catalog.CatalogCategoryPO;
import com.dralelor.host.Record;

public class CatalogCategoryLink extends ExtensibleObject
{
    public CatalogCategoryLink(Record record)
    {
        super(record);
    }

    public CatalogCategory getSourceCategory()
    {
        return CatalogCategoryPO.get((String)record.get("Source"));
    }

    public CatalogCategory getTargetCategory()
    {
        return CatalogCategoryPO.get((String)record.get("Target"));
    }
}

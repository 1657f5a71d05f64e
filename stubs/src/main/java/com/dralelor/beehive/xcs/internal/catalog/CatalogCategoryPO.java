// Host stand-in: the stored form of a category (see CatalogCategory).
package com.dralelor.beehive.xcs.internal.catalog;

import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.domain.meta.MetaDataMgr;
import com.dralelor.beehive.xcs.capi.catalog.CatalogCategory;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

public class CatalogCategoryPO extends CatalogCategory
{
    public CatalogCategoryPO(Record record)
    {
        super(record);
    }

    /**
     * The category of that ID in any catalog; null if there is none.
     */
    public static CatalogCategoryPO get(String id)
    {
        Record record = Beans.getBean(Store.class).get(DomainMgr.ORGANIZATION, "Category", id);
        return record == null ? null : new CatalogCategoryPO(record);
    }

    /**
     * The attributes of the category's products: the system type Product of the site data file
     * (null if it defines none).
     */
    public Object getProductAttributeModel()
    {
        return Beans.getBean(MetaDataMgr.class).getSystemObjectTypeDefinition(Beans.getBean(DomainMgr.class).getOrganizationDomain(), "Product");
    }
}

// Host stand-in: a catalog, a record of kind Catalog in the organization (ImportCatalog loads it).
// Its categories are records of kind Category there that name it in their attribute Catalog (see
// CatalogCategory); its domain is named "<organization>-<catalog ID>".
package com.dralelor.component.mvc.capi.catalog;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.component.organization.capi.Organization;
import com.dralelor.host.Record;
import com.dralelor.kernel.spring.Beans;

public class Catalog extends PersistentObject
{
    public Catalog(Record record)
    {
        super(record);
    }

    public String getID()
    {
        return record.getID();
    }

    public Domain getDomain()
    {
        return new Domain(DomainMgr.ORGANIZATION + "-" + getID(), null);
    }

    public Organization getOrganization()
    {
        return new Organization(Beans.getBean(DomainMgr.class).getOrganizationDomain());
    }
}

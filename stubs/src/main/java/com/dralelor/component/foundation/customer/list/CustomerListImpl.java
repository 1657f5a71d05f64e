// Host stand-in: a customer list, stored as a record of kind "CustomerList" in the organization
// (from the site data file); its domain is named after its ID.
package com.dralelor.component.foundation.customer.list;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

public class CustomerListImpl extends PersistentObject implements CustomerList
{
    private final Domain domain;

    private CustomerListImpl(Record record, Domain domain)
    {
        super(record);
        this.domain = domain;
    }

    public static CustomerList get(Store store, DomainMgr domainMgr, String id)
    {
        Record record = store.get(DomainMgr.ORGANIZATION, "CustomerList", id);
        Domain domain = domainMgr.getDomainByName(id);
        return record == null || domain == null ? null : new CustomerListImpl(record, domain);
    }

    @Override
    public String getID()
    {
        return record.getID();
    }

    @Override
    public Domain getCustomerListDomain()
    {
        return domain;
    }
}

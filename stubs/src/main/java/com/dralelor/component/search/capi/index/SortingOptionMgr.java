// Host stand-in: the sorting options of a site, records of kind SortingOption in its domain, by ID.
package com.dralelor.component.search.capi.index;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.Comparator;
import java.util.List;

import org.springframework.stereotype.Component;

@Component("SortingOptionMgr")
public class SortingOptionMgr
{
    private final Store store;

    public SortingOptionMgr(Store store)
    {
        this.store = store;
    }

    public List getSortingOptions(Domain domain)
    {
        return store.list(domain.getDomainName(), "SortingOption").stream().sorted(Comparator.comparing(Record::getID))
                        .map(PersistentObject::new).toList();
    }

    public Object getSortingOption(String id, Domain domain)
    {
        Record record = store.get(domain.getDomainName(), "SortingOption", id);
        return record == null ? null : new PersistentObject(record);
    }
}

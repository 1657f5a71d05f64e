// Host stand-in: the sorting rules of a site, records of kind SortingRule in its domain. A category's
// rule is the one its attribute SortingRule names, else its nearest ancestor's.
package com.dralelor.component.search.capi.index;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.beehive.xcs.capi.catalog.CatalogCategory;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.Collection;

import org.springframework.stereotype.Component;

@Component("SortingRuleMgr")
public class SortingRuleMgr
{
    private final Store store;

    public SortingRuleMgr(Store store)
    {
        this.store = store;
    }

    public Collection getSortingRules(Domain domain)
    {
        return store.list(domain.getDomainName(), "SortingRule").stream().map(PersistentObject::new).toList();
    }

    public Object getSortingRule(String id, Domain domain)
    {
        Record record = store.get(domain.getDomainName(), "SortingRule", id);
        return record == null ? null : new PersistentObject(record);
    }

    public Object getEffectiveSortingRule(CatalogCategory category, Domain domain)
    {
        for (CatalogCategory c = category; c != null; c = c.getParent())
        {
            if (c.getRecord().get("SortingRule") != null)
            {
                return getSortingRule((String)c.getRecord().get("SortingRule"), domain);
            }
        }
        return null;
    }
}

// Host stand-in: queries the system objects of a type (a record kind, such as Profile) in a domain
// over the store (see com.dralelor.host.Query). A search client, when one is given, stands for the
// search service's index, which holds the same objects, so the result is the same.
package com.dralelor.beehive.core.capi.domain;

import com.dralelor.beehive.core.capi.paging.PageableIterator;
import com.dralelor.component.foundation.customer.CustomerProfileImpl;
import com.dralelor.component.search3.SearchSvcSearchClient;
import com.dralelor.core.script.capi.adapter.GenericAdapterFactory;
import com.dralelor.core.script.capi.adapter.scriptobject.JSFunction;
import com.dralelor.host.Query;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.List;
import java.util.Map;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component("SystemObjectQueryMgr")
public class SystemObjectQueryMgr
{
    private final Store store;
    private final DomainMgr domainMgr;
    private final GenericAdapterFactory genericAdapterFactory;

    public SystemObjectQueryMgr(Store store, DomainMgr domainMgr, @Lazy GenericAdapterFactory genericAdapterFactory)
    {
        this.store = store;
        this.domainMgr = domainMgr;
        this.genericAdapterFactory = genericAdapterFactory;
    }

    public PageableIterator<ExtensibleObject> getAllSystemObjects(Domain domain, String type)
    {
        return queryAndSortSystemObjects(domain, type, null, null);
    }

    public PageableIterator<ExtensibleObject> querySystemObjects(Domain domain, String type, String query, Object... args)
    {
        return queryAndSortSystemObjects(domain, type, query, null, args);
    }

    public PageableIterator<ExtensibleObject> queryAndSortSystemObjects(Domain domain, String type, String query,
                    String sort, Object... args)
    {
        return Query.result(objects(Query.select(store.list(domain.getDomainName(), type), query, sort, args)));
    }

    public PageableIterator<ExtensibleObject> queryAndSortSystemObjects(String domainID, String type, String query,
                    String sort, Object... args)
    {
        return queryAndSortSystemObjects(domainMgr.getDomainByUUID(domainID), type, query, sort, args);
    }

    public PageableIterator<ExtensibleObject> queryAndSortSystemObjects(String domainID, String type, String query,
                    String sort, SearchSvcSearchClient searchClient, Object... args)
    {
        return queryAndSortSystemObjects(domainID, type, query, sort, args);
    }

    public PageableIterator<ExtensibleObject> queryAndSortSystemObjects(String domainID, String type,
                    Map<String, Object> attributes, String sort)
    {
        return Query.result(objects(Query.select(
                        store.list(domainMgr.getDomainByUUID(domainID).getDomainName(), type), attributes, sort)));
    }

    public PageableIterator<ExtensibleObject> queryAndSortSystemObjects(String domainID, String type,
                    Map<String, Object> attributes, String sort, SearchSvcSearchClient searchClient)
    {
        return queryAndSortSystemObjects(domainID, type, attributes, sort);
    }

    /**
     * The first object that the query matches; null if none does.
     */
    public Object querySystemObject(String domainID, String type, String query, Object... args)
    {
        PageableIterator<ExtensibleObject> result = queryAndSortSystemObjects(domainID, type, query, null, args);
        return result.hasNext() ? result.next() : null;
    }

    public Object querySystemObject(String domainID, String type, String query, SearchSvcSearchClient searchClient,
                    Object... args)
    {
        return querySystemObject(domainID, type, query, args);
    }

    /**
     * Calls the function with each object that the query matches, as its script API object.
     */
    public void processSystemObjects(String domainID, String type, String query, SearchSvcSearchClient searchClient,
                    JSFunction function, Object... args)
    {
        queryAndSortSystemObjects(domainID, type, query, null, args)
                        .forEachRemaining(object -> function.call(genericAdapterFactory.toAPI(object)));
    }

    /**
     * The host objects of the records: a Profile record gives a customer profile.
     */
    private static List<ExtensibleObject> objects(List<Record> records)
    {
        return records.stream().map(r -> r.getKind().equals("Profile") ? new CustomerProfileImpl(r)
                        : new ExtensibleObject(r)).toList();
    }
}

// Host stand-in: the custom object manager over the store: creates, finds, queries (see
// com.dralelor.host.Query) and removes the custom objects of a type in a domain.
package com.dralelor.beehive.core.capi.domain;

import com.dralelor.beehive.core.capi.domain.meta.MetaDataException;
import com.dralelor.beehive.core.capi.paging.PageableIterator;
import com.dralelor.host.Query;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component("CustomObjectMgr")
public class CustomObjectMgr
{
    private final Store store;
    private final DomainMgr domainMgr;

    public CustomObjectMgr(Store store, DomainMgr domainMgr)
    {
        this.store = store;
        this.domainMgr = domainMgr;
    }

    /**
     * A new object of the type with that key; a key that the type already has in the domain breaks
     * the type's key and throws MetaDataException.
     */
    public CustomObject createCustomObject(Domain domain, String type, String key)
    {
        if (store.get(domain.getDomainName(), type, key) != null)
        {
            throw new MetaDataException("A custom object of type " + type + " with the key " + key + " exists.");
        }
        Record record = new Record(domain.getDomainName(), type, key);
        store.put(record);
        return new CustomObject(record);
    }

    public CustomObject createCustomObject(Domain domain, String type, int key)
    {
        return createCustomObject(domain, type, String.valueOf(key));
    }

    public CustomObject getCustomObject(Domain domain, String type, String key)
    {
        Record record = store.get(domain.getDomainName(), type, key);
        return record == null ? null : new CustomObject(record);
    }

    public CustomObject getCustomObject(Domain domain, String type, int key)
    {
        return getCustomObject(domain, type, String.valueOf(key));
    }

    public PageableIterator<CustomObject> getAllCustomObjects(Domain domain, String type)
    {
        return queryAndSortCustomObjectsVarg(domain, type, null, null);
    }

    public PageableIterator<CustomObject> queryAndSortCustomObjects(String domainID, String type,
                    Map<String, Object> attributes, String sort)
    {
        return result(Query.select(records(domainMgr.getDomainByUUID(domainID), type), attributes, sort));
    }

    public PageableIterator<CustomObject> queryAndSortCustomObjectsVarg(String domainID, String type, String query,
                    String sort, Object... args)
    {
        return queryAndSortCustomObjectsVarg(domainMgr.getDomainByUUID(domainID), type, query, sort, args);
    }

    public PageableIterator<CustomObject> queryAndSortCustomObjectsVarg(Domain domain, String type, String query,
                    String sort, Object... args)
    {
        return result(Query.select(records(domain, type), query, sort, args));
    }

    /**
     * The first object that the query matches; null if none does.
     */
    public CustomObject queryCustomObject(String domainID, String type, String query, Object... args)
    {
        PageableIterator<CustomObject> result = queryAndSortCustomObjectsVarg(domainID, type, query, null, args);
        return result.hasNext() ? result.next() : null;
    }

    public void remove(CustomObject customObject)
    {
        store.remove(customObject.getRecord());
    }

    private List<Record> records(Domain domain, String type)
    {
        return store.list(domain.getDomainName(), type);
    }

    private static PageableIterator<CustomObject> result(List<Record> records)
    {
        return Query.result(records.stream().map(CustomObject::new).toList());
    }
}

// Host stand-in: the content library manager over the "Library" records of a domain.
package com.dralelor.beehive.xcs.capi.library;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import org.springframework.stereotype.Component;

@Component("LibraryMgr")
public class LibraryMgr
{
    private final Store store;

    public LibraryMgr(Store store)
    {
        this.store = store;
    }

    /**
     * The library of that ID in the domain (libraries are kept in the organization); null if none.
     */
    public Library getLibrary(Domain domain, String id)
    {
        Record record = store.get(domain.getDomainName(), "Library", id);
        return record == null ? null : new Library(record);
    }
}

// Host stand-in: the content library manager over the "Library" records of a domain. A site's
// library is the one that the site's record (kind "Site" in the organization, ID the site ID, from
// the site data file) names in its attribute Library.
package com.dralelor.beehive.xcs.capi.library;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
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

    public Library getLibraryForSite(Domain site)
    {
        String siteID = site.getDomainName().replaceAll("^" + DomainMgr.ORGANIZATION + "-|-Site$", "");
        Record siteRecord = store.get(DomainMgr.ORGANIZATION, "Site", siteID);
        Record library = siteRecord == null ? null
                        : store.get(DomainMgr.ORGANIZATION, "Library", (String)siteRecord.get("Library"));
        return library == null ? null : new Library(library);
    }

    /**
     * The content asset of that ID in the site's library; null if none.
     */
    public Content getContent(Domain site, String id)
    {
        Library library = getLibraryForSite(site);
        Record content = library == null ? null : store.get(library.getRecord().getID(), "Content", id);
        return content == null ? null : new Content(content);
    }
}

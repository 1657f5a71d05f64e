// Host stand-in: the catalogs of the organization (see Catalog). A site's catalog is the one that the
// site's record (kind Site in the organization, ID the site ID, site data file) names in its
// attribute Catalog; each site is a repository (its own domain).
package com.dralelor.component.mvc.capi.catalog;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.component.impex.capi.site.SiteMgr;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.Collection;

import org.springframework.stereotype.Component;

@Component("MVCatalogMgr")
public class MVCatalogMgr
{
    private final Store store;
    private final SiteMgr siteMgr;

    public MVCatalogMgr(Store store, SiteMgr siteMgr)
    {
        this.store = store;
        this.siteMgr = siteMgr;
    }

    /**
     * The catalog of that ID; null if there is none.
     */
    public Catalog getCatalog(String id)
    {
        Record record = store.get(DomainMgr.ORGANIZATION, "Catalog", id);
        return record == null ? null : new Catalog(record);
    }

    public Catalog getSiteCatalog(Domain site)
    {
        String siteID = site.getDomainName().replaceAll("^" + DomainMgr.ORGANIZATION + "-|-Site$", "");
        Record siteRecord = store.get(DomainMgr.ORGANIZATION, "Site", siteID);
        return siteRecord == null ? null : getCatalog((String)siteRecord.get("Catalog"));
    }

    public Collection<? extends Repository> getRepositories()
    {
        return siteMgr.getAllSites().stream().map(site -> (Repository)site::getRepositoryDomain).toList();
    }
}

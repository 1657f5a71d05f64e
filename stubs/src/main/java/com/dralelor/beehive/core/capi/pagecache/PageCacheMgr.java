// Host stand-in: the web server's page cache and static content cache of each site. A cached page is
// a record of kind "PageCacheEntry" in the site's domain, in the partition that its attribute
// Partition names; a cached static file is a record of kind "StaticCacheEntry" there. Invalidating
// removes them.
package com.dralelor.beehive.core.capi.pagecache;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.host.Store;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("PageCacheMgr")
public class PageCacheMgr
{
    private final Store store;

    public PageCacheMgr(Store store)
    {
        this.store = store;
    }

    public void invalidatePageCachePartitions(Domain site, List<String> partitionIDs)
    {
        store.list(site.getDomainName(), "PageCacheEntry").stream()
                        .filter(page -> partitionIDs.contains(page.get("Partition"))).forEach(store::remove);
    }

    /**
     * Empties the site's whole page cache; the stand-in has no delayed or partial invalidation, so
     * the two flags change nothing.
     */
    public void invalidatePipelinePageCache(Domain site, boolean delayed, boolean all)
    {
        store.list(site.getDomainName(), "PageCacheEntry").forEach(store::remove);
    }

    public void invalidateStaticContentCache(Domain site, boolean delayed)
    {
        store.list(site.getDomainName(), "StaticCacheEntry").forEach(store::remove);
    }
}

package com.dralelor.pipelet.util;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.LegacyUtils;
import com.dralelor.beehive.core.capi.log.LogScope;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pagecache.PageCacheMgr;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.pipeline.PipelineInitializationException;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.beehive.core.capi.request.SessionMgr;
import com.dralelor.component.impex.capi.site.SiteFacade;
import com.dralelor.component.impex.capi.site.SiteMgr;
import com.dralelor.component.organization.capi.Organization;
import com.dralelor.component.organization.capi.OrganizationMgr;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * This pipelet expects the node attributes <em>InvalidateStaticCache</em> and
 * <em>InvalidatePageCache</em> which specify whether page and/or static assets
 * cache shall be invalidated. Both attributes must specify a boolean value. If
 * the value of one of the attributes evaluates to {@code true}, the cache is
 * invalidated.
 * <p>
 * A site argument <em>SiteID</em> can be provided via pipelet argument control.
 * If specified, the cache of that site is invalidated, or that of the all sites
 * if the value <em>ALL</em> is specified.
 * <p>
 * If no <em>SiteID</em> argument is present, the currently active site will be
 * invalidated.
 * <p>
 * Optionally, a comma-separated list of page cache partitions may be provided
 * as pipeline dictionary attribute <em>PageCachePartitionIDs</em> via flow or
 * argument. If specified, only the page cache partitions with the specified
 * partition IDs will be invalidated, other partitions remain untouched.
 * 
 */
public class InvalidateWebCache extends Pipelet {

	public static final String	DASH						= "-";

	public static final String	SITE						= "Site";

	public static final String	ID_FOR_ALL_SITES			= "ALL";

	public static final String	CN_INVALIDATE_PAGE_CACHE	= "InvalidatePageCache";
	public static final String	CN_PAGE_CACHE_PARTITIONS	= "PageCachePartitionIDs";
	private String				cfg_invalidatePageCache		= "";

	public static final String	CN_INVALIDATE_STATIC_CACHE	= "InvalidateStaticCache";
	private String				cfg_invalidateStaticCache	= "";

	private boolean				invalidatePageCache;
	private boolean				invalidateStaticCache;

	/** site ID to apply the cache invalidation to */
	public static final String	DN_SITE_ID					= "SiteID";

	@Autowired
	private DomainMgr			domainMgr;

	@Autowired
	private OrganizationMgr		organizationStructureMgr;

	@Autowired
	private SessionMgr			sessionMgr;

	@Autowired
	private PageCacheMgr		pageCacheMgr;

	@Autowired
	private SiteMgr				siteMgr;

	@ScriptQuotaRef(name = "api.pipelet.InvalidateWebCache")
	public int execute(PipelineDictionary dict) {

		// A missing SiteID means the current site. "ALL" in any letter case means every site. Any
		// other value is looked up as a single site ID.
		String siteId = (String) dict.get(DN_SITE_ID);
		Set<Domain> siteDomains;
		if (siteId == null) {
			// no SiteID specified by user, indicate current site
			Domain site = DomainProvider.getInstance().getSiteDomain();
			// If there is no current site domain, siteDomains stays null, so the error branch
			// below is logged instead of invalidating anything.
			siteDomains = (site == null) ? null : new HashSet<Domain>(Arrays.asList(site));
		} else if (ID_FOR_ALL_SITES.equalsIgnoreCase(siteId)) {
			// all sites specified by user
			siteDomains = getAllSiteDomains();
		} else {
			// otherwise, site id specified by user, look up site domain
			siteDomains = getSiteDomains(siteId);
		}
		// A site that cannot be resolved is only logged and not raised, so the pipeline carries on
		// as if the call had worked.
		if (siteDomains != null) {
			for (Domain site : siteDomains) {
				invalidateCaches(site, dict);
			}
		} else {
			Logger.log(LogScope.ERROR, "pipelet.InvalidateWebCache", this, new StringBuilder("Unable to determine ").append(siteId == null ? "current site" : "site " + siteId)
				.append(", page and static cache NOT invalidated.")
				.toString());
		}

		// Always returns 1, whether or not any cache was invalidated.
		return PIPELET_NEXT;
	}

	public void init() throws PipelineInitializationException {
		cfg_invalidateStaticCache = (String) this.getConfiguration()
			.get(CN_INVALIDATE_STATIC_CACHE);

		// Static is checked before page, so when both attributes are missing only the static one
		// is reported.
		if ((null == cfg_invalidateStaticCache)) {
			throw new PipelineInitializationException("Mandatory attribute 'InvalidateStaticCache' not found in pipelet configuration.");
		} else {
			cfg_invalidatePageCache = (String) this.getConfiguration()
				.get(CN_INVALIDATE_PAGE_CACHE);

			if ((null == cfg_invalidatePageCache)) {
				throw new PipelineInitializationException("Mandatory attribute 'InvalidatePageCache' not found in pipelet configuration.");
			}
		}

		// Boolean.valueOf is true only for "true" in any letter case. Any other text, such as
		// "yes" or "1", turns that invalidation off without an error.
		invalidateStaticCache = Boolean.valueOf(cfg_invalidateStaticCache);
		invalidatePageCache = Boolean.valueOf(cfg_invalidatePageCache);
	}

	/**
	 * Invalidates the page and static content cache of the given site
	 * 
	 * @param site
	 *            the site to be invalidated
	 * @param dict
	 *            the pipeline dictionary holding the optional page cache partition IDs
	 */
	private void invalidateCaches(final Domain site, final PipelineDictionary dict) {
		// The dictionary is read again for each site, so every site in an ALL run gets the same
		// partition list.
		String pageCachePartitions = (String) dict.get(CN_PAGE_CACHE_PARTITIONS);
		if (invalidatePageCache) {
			if (pageCachePartitions != null) {
				// The split does not trim entries, so "a, b" gives "a" and " b". An empty string
				// gives one empty partition ID, not a full invalidation.
				List<String> invalidatePageCachePartitions = Arrays.asList(pageCachePartitions.split(","));
				pageCacheMgr.invalidatePageCachePartitions(site, invalidatePageCachePartitions);
			} else {
				// Full page cache invalidation is used only when no partition list is given.
				pageCacheMgr.invalidatePipelinePageCache(site, false, true);
			}
		}
		if (invalidateStaticCache) {
			pageCacheMgr.invalidateStaticContentCache(site, false);
		}
	}

	/**
	 * Returns the domain of one site
	 * 
	 * @param siteId
	 *            the site ID of the desired domain
	 * @return the requested domain, otherwise null if no domain is found
	 */
	private Set<Domain> getSiteDomains(String siteId) {
		// execute never passes null here. This branch only matters for other callers.
		if (siteId == null) {
			return getAllSiteDomains();
		}
		Organization org = getTopLevelOrganization();
		if (org == null) {
			return null;
		}
		// root domain id fits pattern "<organization ID>-<site ID>-Site"
		final String siteDomainName = new StringBuilder().append(LegacyUtils.safeGet(org.getID()))
			.append(DASH)
			.append(siteId)
			.append(DASH)
			.append(SITE)
			.toString();
		// get root domain
		Domain siteDomain = domainMgr.getDomainByName(siteDomainName);

		// An unknown site ID gives null, which execute logs as an error.
		if (siteDomain == null) {
			return null;
		}
		Set<Domain> siteDomains = new HashSet<Domain>();
		siteDomains.add(siteDomain);

		return siteDomains;
	}

	/**
	 * Returns the domains of all sites
	 * 
	 * @return the site domains, otherwise null if no sites are found
	 */
	private Set<Domain> getAllSiteDomains() {
		// A null set yields null and an error in execute. An empty set yields an empty set, so
		// nothing is invalidated and nothing is logged.
		Set<SiteFacade> sites = siteMgr.getAllSites();
		if (sites == null) {
			return null;
		}
		Set<Domain> domains = new HashSet<Domain>();
		for (SiteFacade site : sites) {
			// Collecting into a HashSet means sites sharing one site domain are invalidated only
			// once.
			domains.add(site.getRepositoryDomain()
				.getSite());
		}
		return domains;
	}

	/**
	 * Returns the organization of the session site
	 * 
	 * @return the organization of the session site
	 */
	private Organization getCurrentOrganization() {
		// Any runtime failure, including a missing session, is logged and turned into null.
		// Callers then treat the organization as unknown.
		try {
			Domain currentSite = getCurrentSiteFromSession();
			return organizationStructureMgr.getOrganizationBySite(currentSite);
		} catch (RuntimeException e) {
			Logger.log(LogScope.ERROR, "pipelet.InvalidateWebCache", this, "Could not determine current organization: " + e, e);
			Logger.log(LogScope.DEBUG, "pipelet.InvalidateWebCache", this, e.getMessage(), e);
		}
		return null;
	}

	/**
	 * Returns the current session site
	 * 
	 * @return the current session site
	 */
	private Domain getCurrentSiteFromSession() {
		Session session = sessionMgr.getCurrentSession();
		// session is not null-checked. A failure here surfaces as the RuntimeException caught in
		// getCurrentOrganization.
		return domainMgr.getDomainByUUID(session.getDomainID());
	}

	/**
	 * Returns the top level organization where sites can be found
	 * 
	 * @return the top level organization
	 */
	private Organization getTopLevelOrganization() {
		Organization org = getCurrentOrganization();
		if (org == null) {
			return null;
		}
		String orgId = LegacyUtils.safeGet(org.getID());
		// Only an ID with a dash after its first character is shortened, e.g. "Org1-Child" to
		// "Org1". IDs without a dash, or starting with one, are used unchanged.
		int dashPos = orgId.indexOf(DASH);
		if (dashPos > 0) {
			// the top level organization ID is the part before the first dash
			final String topLevelOrgId = orgId.substring(0, dashPos);
			org = organizationStructureMgr.getOrganizationByID(topLevelOrgId);
			// A failed lookup is logged, and the null is returned so that getSiteDomains gives up.
			if (org == null) {
				Logger.log(LogScope.ERROR, "pipelet.InvalidateWebCache", this, "No such org: " + topLevelOrgId);
			}
		}
		return org;
	}

}

package dw.catalog;

/**
 * <p>
 * The catalog manager allows access to all catalog related objects. 
 * It allows to retrieve catalogs, categories and all other catalog 
 * related objects.
 *
 */
public class CatalogMgr extends com.dralelor.core.script.capi.adapter.API {

    /**
     * Cached after the first lookup and shared by every static call. The check-then-assign is
     * unsynchronized, so two threads may both look up the manager; the last assignment wins.
     */
    private static com.dralelor.beehive.xcs.capi.catalog.CatalogMgr catalogMgr;

    /**
     * Looks up the "CatalogMgr" manager by name on first use. The cast fails with
     * ClassCastException if the registered object has another type.
     */
    private static com.dralelor.beehive.xcs.capi.catalog.CatalogMgr catalogMgr() {
        if (catalogMgr == null) {
            catalogMgr = (com.dralelor.beehive.xcs.capi.catalog.CatalogMgr)com.dralelor.beehive.core.capi.naming.NamingMgr
                    .getInstance().lookupManager("CatalogMgr");
        }
        return catalogMgr;
    }

    /**
     * Same lazy caching as catalogMgr, but for the "MVCatalogMgr" manager that resolves catalogs.
     */
    private static com.dralelor.component.mvc.capi.catalog.MVCatalogMgr mvcCatalogMgr;

    private static com.dralelor.component.mvc.capi.catalog.MVCatalogMgr mvcCatalogMgr() {
        if (mvcCatalogMgr == null) {
            mvcCatalogMgr = (com.dralelor.component.mvc.capi.catalog.MVCatalogMgr)com.dralelor.beehive.core.capi.naming.NamingMgr
                    .getInstance().lookupManager("MVCatalogMgr");
        }
        return mvcCatalogMgr;
    }

    /**
     * Providers resolve the factory bean only when get() is called, not when this class is loaded.
     * So the static initializers do not need the bean context to be ready yet.
     */
    private static javax.inject.Provider<dw.catalog.Catalog.Factory> catalogFactory;

    static {
        catalogFactory = new com.dralelor.kernel.spring.BeanRef(dw.catalog.Catalog.Factory.class);
    }

    private static javax.inject.Provider<dw.catalog.Category.Factory> categoryFactory;

    static {
        categoryFactory = new com.dralelor.kernel.spring.BeanRef(dw.catalog.Category.Factory.class);
    }

    private static javax.inject.Provider<dw.catalog.SortingRule.Factory> sortingRuleFactory;

    static {
        sortingRuleFactory = new com.dralelor.kernel.spring.BeanRef(dw.catalog.SortingRule.Factory.class);
    }

    private static javax.inject.Provider<dw.catalog.SortingOption.Factory> sortingOptionFactory;

    static {
        sortingOptionFactory = new com.dralelor.kernel.spring.BeanRef(dw.catalog.SortingOption.Factory.class);
    }

    private static javax.inject.Provider<dw.util.Collection.Factory> collectionFactory;

    static {
        collectionFactory = new com.dralelor.kernel.spring.BeanRef(dw.util.Collection.Factory.class);
    }

    private static javax.inject.Provider<dw.util.List.Factory> listFactory;

    static {
        listFactory = new com.dralelor.kernel.spring.BeanRef(dw.util.List.Factory.class);
    }

    /**
     * Private so the class is only used through its static methods.
     */
    private CatalogMgr() {
    }

    /**
     * Returns the catalog object with ID {@code id}.
     *
     *
     * @param id - The ID of the catalog.
     * @return The catalog object with ID {@code id}.
     *
     */
    public static dw.catalog.Catalog getCatalog(String id) {
        // Whatever the manager returns for an unknown id is passed straight to wrap. No null check
        // or exception is added here.
        return catalogFactory.get().wrap(mvcCatalogMgr().getCatalog(id));
    }

    /**
     * Returns site catalog.
     *
     *
     * @return The site catalog.
     *
     */
    public static dw.catalog.Catalog getSiteCatalog() {
        // The site catalog is resolved for the current site domain, so the result depends on the
        // site the request runs in.
        return catalogFactory.get()
                .wrap(mvcCatalogMgr().getSiteCatalog(com.dralelor.beehive.core.capi.domain.DomainProvider
                        .getInstance().getSiteDomain()));
    }

    /**
     * Returns the category object with ID {@code id} or null, if there is 
     * no site catalog.
     *
     *
     * @param id - The ID of the category.
     * @return The category object with ID {@code id} from the site catalog, 
     *         or null, if there is no site catalog.
     *
     */
    public static dw.catalog.Category getCategory(String id) {
        // The category is looked up by name in the site catalog's domain. Categories of other
        // catalogs are never found through this method.
        dw.catalog.Catalog siteCatalog = CatalogMgr.getSiteCatalog();
        // Without a site catalog there is no domain to search, so null is returned instead of
        // failing below.
        if (siteCatalog == null) {
            return null;
        }
        // Unwraps the script catalog to its implementation type to reach getDomain().
        return categoryFactory
                .get()
                .wrap(catalogMgr()
                        .getCatalogCategoryByName(id,
                                siteCatalog.__impl().getDomain()));
    }

    /**
     * Returns a collection containing the sorting rules.
     *
     * @return A collection containing the sorting rules.
     *
     */
    public static dw.util.Collection getSortingRules() {
        // Sorting rules are read from the site data domain, not the site domain used for catalogs.
        com.dralelor.beehive.core.capi.domain.Domain siteDataDomain = com.dralelor.beehive.core.capi.domain.DomainProvider
                .getInstance().getSiteDataDomain();
        // Looked up again on every call; unlike the catalog managers, this one is not cached.
        com.dralelor.component.search.capi.index.SortingRuleMgr sm = (com.dralelor.component.search.capi.index.SortingRuleMgr)com.dralelor.beehive.core.capi.naming.NamingMgr
                .getInstance().lookupManager("SortingRuleMgr");
        return (dw.util.Collection)collectionFactory.get().wrap(sm.getSortingRules(siteDataDomain));
    }

    /**
     * Returns the sorting rule with the given id in the site data domain.
     *
     *
     * @param id - the unique sorting rule id
     * @return the sorting rule with the given id.
     *
     */
    public static dw.catalog.SortingRule getSortingRule(String id) {
        com.dralelor.beehive.core.capi.domain.Domain siteDataDomain = com.dralelor.beehive.core.capi.domain.DomainProvider
                .getInstance().getSiteDataDomain();
        // An unknown id yields whatever getSortingRule returns, passed to wrap unchanged.
        com.dralelor.component.search.capi.index.SortingRuleMgr sm = (com.dralelor.component.search.capi.index.SortingRuleMgr)com.dralelor.beehive.core.capi.naming.NamingMgr
                .getInstance().lookupManager("SortingRuleMgr");
        return sortingRuleFactory.get()
                .wrap(sm.getSortingRule(id, siteDataDomain));
    }

    /**
     * Returns a list containing the sorting options.
     *
     * @return A list containing the sorting options.
     *
     */
    public static dw.util.List getSortingOptions() {
        // Options are scoped to the site data domain, like the sorting rules.
        com.dralelor.beehive.core.capi.domain.Domain siteDataDomain = com.dralelor.beehive.core.capi.domain.DomainProvider
                .getInstance().getSiteDataDomain();
        com.dralelor.component.search.capi.index.SortingOptionMgr sm = (com.dralelor.component.search.capi.index.SortingOptionMgr)com.dralelor.beehive.core.capi.naming.NamingMgr
                .getInstance().lookupManager("SortingOptionMgr");
        // Wrapped as a List rather than a Collection, so callers can rely on index order.
        return (dw.util.List)listFactory.get().wrap(sm.getSortingOptions(siteDataDomain));
    }

    /**
     * Returns the sorting option with the given ID.
     *
     *
     * @param id - The unique sorting option ID.
     * @return The sorting option with the given ID.
     *
     */
    public static dw.catalog.SortingOption getSortingOption(String id) {
        com.dralelor.beehive.core.capi.domain.Domain siteDataDomain = com.dralelor.beehive.core.capi.domain.DomainProvider
                .getInstance().getSiteDataDomain();
        // Same per-call lookup as getSortingOptions; the id is resolved within the site data
        // domain only.
        com.dralelor.component.search.capi.index.SortingOptionMgr sm = (com.dralelor.component.search.capi.index.SortingOptionMgr)com.dralelor.beehive.core.capi.naming.NamingMgr
                .getInstance().lookupManager("SortingOptionMgr");
        return sortingOptionFactory.get()
                .wrap(sm.getSortingOption(id, siteDataDomain));
    }

}

package dw.catalog;

import com.dralelor.beehive.core.capi.domain.LegacyUtils;

import dw.util.Iterator;

/**
 * <p>
 * Represents a category in the catalog. Categories are containers for holding 
 * products.
 *
 */
@com.dralelor.core.script.annotations.SystemObject(ormClass = com.dralelor.beehive.xcs.internal.catalog.CatalogCategoryPO.class, contentObject = true, searchDef = "category", displayName = @com.dralelor.core.script.annotations.Localized(text = "Catalog Category"), description = @com.dralelor.core.script.annotations.Localized(text = "Object type representing catalog categories."))
@com.dralelor.core.script.annotations.SystemAttributeGroups(groups = {@com.dralelor.core.script.annotations.SystemAttributeGroup(id = "ExternalSearch", displayName = @com.dralelor.core.script.annotations.Localized(text = "Search Engine Optimization Support")), @com.dralelor.core.script.annotations.SystemAttributeGroup(id = "SiteMap", displayName = @com.dralelor.core.script.annotations.Localized(text = "Sitemap Attributes")), @com.dralelor.core.script.annotations.SystemAttributeGroup(id = "Presentation", displayName = @com.dralelor.core.script.annotations.Localized(text = "Presentation Attributes")), @com.dralelor.core.script.annotations.SystemAttributeGroup(id = "SearchRanking", displayName = @com.dralelor.core.script.annotations.Localized(text = "Search Ranking"))})
public class Category extends dw.object.ExtensibleObject
        <com.dralelor.beehive.xcs.capi.catalog.CatalogCategory, dw.catalog.Category.Factory> {

    // Spring-managed factory that creates Category wrappers. It also hands out the other factories
    // that Category methods use to wrap the results they return.
    public static class Factory
            extends
            dw.object.ExtensibleObject.AbstractFactory
            <dw.catalog.Category, com.dralelor.beehive.xcs.capi.catalog.CatalogCategory> {

        /**
         * Field injection: the getters below return null until Spring has populated the bean.
         */
        @org.springframework.beans.factory.annotation.Autowired
        private dw.util.Collection.Factory collectionFactory;

        public dw.util.Collection.Factory getCollectionFactory() {
            return collectionFactory;
        }

        @org.springframework.beans.factory.annotation.Autowired
        private dw.util.List.Factory listFactory;

        public dw.util.List.Factory getListFactory() {
            return listFactory;
        }

        @org.springframework.beans.factory.annotation.Autowired
        private dw.util.ArrayList.Factory arrayListFactory;

        public dw.util.ArrayList.Factory getArrayListFactory() {
            return arrayListFactory;
        }

        @org.springframework.beans.factory.annotation.Autowired
        private dw.catalog.ProductAttributeModel.Factory productAttributeModelFactory;

        public dw.catalog.ProductAttributeModel.Factory getProductAttributeModelFactory() {
            return productAttributeModelFactory;
        }

        @org.springframework.beans.factory.annotation.Autowired
        private dw.catalog.SortingRule.Factory sortingRuleFactory;

        public dw.catalog.SortingRule.Factory getSortingRuleFactory() {
            return sortingRuleFactory;
        }

        @org.springframework.beans.factory.annotation.Autowired
        private dw.content.MediaFile.Factory mediaFileFactory;

        public dw.content.MediaFile.Factory getMediaFileFactory() {
            return mediaFileFactory;
        }

        /**
         * The only path that creates Category instances, because the constructor is private.
         */
        @Override
        public dw.catalog.Category ctor(com.dralelor.beehive.xcs.capi.catalog.CatalogCategory impl) {
            return new dw.catalog.Category(this, impl);
        }

    }

    private Category(
            dw.catalog.Category.Factory factory,
            com.dralelor.beehive.xcs.capi.catalog.CatalogCategory impl) {
        super(factory, impl);
    }

    /**
     * Returns the identifier for this category.
     *
     *
     * @return The identifier for this category.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "ID"), capiName = "name", mandatory = true)
    public String getID() {
        // The ID exposed to scripts is the implementation's name. The annotation maps it to
        // capiName "name", which is the key getCategoryByName uses.
        return impl.getName();
    }

    /**
     * Returns the name of the template that should be used for 
     * rendering this category.
     *
     *
     * @return The name of the template that should be used for 
     *         rendering this category.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Rendering Template"), group = "Presentation", position = 2003.0)
    public String getTemplate() {
        return impl.getTemplate();
    }

    /**
     * Returns the localized display name for this category currently in use.
     *
     *
     * @return The localized display name for this category currently in use.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Name"), localizable = true, direct = false)
    public String getDisplayName() {
        return impl.getDisplayName();
    }

    /**
     * Returns the localized description for this category currently in use.
     *
     *
     * @return The localized description for this category currently in use.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Description"), localizable = true, direct = false)
    public String getDescription() {
        return impl.getDescription();
    }

    /**
     * Returns the standard image for the category.
     *
     *
     * @return The standard image for the category.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Standard Image"), group = "Presentation", position = 2002.0, type = "image", queryable = false)
    public dw.content.MediaFile getImage() {
        com.dralelor.beehive.core.capi.domain.MediaFile image = impl.getImage();
        // A missing image is returned as null rather than passed to wrap.
        return image == null ? null : __factory().getMediaFileFactory().wrap(image);
    }

    /**
     * Returns a thumbnail image.
     *
     *
     * @return A thumbnail image.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Thumbnail Image"), group = "Presentation", position = 2001.0, type = "image", queryable = false)
    public dw.content.MediaFile getThumbnail() {
        com.dralelor.beehive.core.capi.domain.MediaFile image = impl.getThumbnail();
        // Same null guard as getImage.
        return image == null ? null : __factory().getMediaFileFactory().wrap(image);
    }

    /**
     * Returns true if and only if this category is currently online.
     *
     *
     * @return True if and only if this category is currently online.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(capiName = "online", displayName = @com.dralelor.core.script.annotations.Localized(text = "Online"), type = "boolean")
    public boolean isOnline() {
        // "Online" means currently online, as the implementation decides it. getOnlineFlag returns
        // only the raw flag, which can differ when the validity dates exclude the present.
        return impl.isCurrentlyOnline();
    }

    /**
     * Returns the value of the category's online flag.
     *
     *
     * @return The value of the category's online flag.
     *
     */
    public boolean getOnlineFlag() {
        // The stored flag alone, ignoring getOnlineFrom and getOnlineTo.
        return impl.isOnline();
    }

    /**
     * Returns the beginning of the category online time range. If null then
     * the category does not have a start time.
     *
     * <p>If you are using these methods to validate whether something is or is
     * not online based on the <code>getOnlineFrom()</code> and
     * <code>getOnlineTo()</code> dates and times, consider using the
     * <code>isOnline()</code> method.
     *
     *
     *
     * @return The beginning of the category online time range. If null then
     * the category does not have a start time.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(capiName = "validFrom", displayName = @com.dralelor.core.script.annotations.Localized(text = "Online From"), type = "datetime")
    public java.util.Date getOnlineFrom() {
        return impl.getValidFrom();
    }

    /**
     * Returns the end of the category online time range. If null then the
     * category does not have a end time.
     *
     * <p>If you are using these methods to validate whether something is or is
     * not online based on the <code>getOnlineFrom()</code> and
     * <code>getOnlineTo()</code> dates and times, consider using the
     * <code>isOnline()</code> method.
     *
     *
     *
     * @return The end of the category online time range. If null then the
     * category does not have a end time.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(capiName = "validTo", displayName = @com.dralelor.core.script.annotations.Localized(text = "Online To"), type = "datetime")
    public java.util.Date getOnlineTo() {
        return impl.getValidTo();
    }

    /**
     * Returns a collection of all products assigned to this category, sorted
     * by the category-product assignment position.
     *
     *
     * @return A collection of all products assigned to this category.
     *
     */
    public dw.util.Collection getProducts() {
        // Wrapped lazily from an iterator in assignment-position order, not copied into a list
        // first.
        return __factory().getCollectionFactory().wrapIterator(
                impl.createSortedProductsIterator());
    }

    /**
     * Returns a collection of online products for the category.
     *
     *
     * @return A collection of online products for the category.
     *
     */
    @com.dralelor.core.script.annotations.ScriptQuotaRef(name = "api.dw.catalog.Category.getOnlineProducts()")
    public dw.util.Collection getOnlineProducts() {
        return (dw.util.Collection)__factory().getCollectionFactory().wrap(impl.getOnlineProducts());
    }

    /**
     * Returns true if and only if the category references at least one product
     * assignment that is <i>online</i>. See {@link #isOnline()} for the
     * description of <i>online</i>
     *
     *
     * @return True if and only if the category references at least one product
     *         assignment that is <i>online</i>. See {@link #isOnline()} for the
     *         description of <i>online</i>
     *
     */
    public boolean hasOnlineProducts() {
        return impl.hasOnlineProducts();
    }

    /**
     * Returns a collection of all product-category assignments defined for this
     * category.
     *
     *
     * @return A collection of all product-category assignments defined for this
     *         category.
     *
     */
    public dw.util.Collection getCategoryAssignments() {
        return (dw.util.Collection)__factory().getCollectionFactory().wrap(
                impl.getProductCategoryAssignments());
    }

    /**
     * Returns a collection of all online product-category assignments defined
     * for this category. See {@link #isOnline()} for details on the
     * definition of online.
     *
     *
     * @return A collection of all online product-category assignments defined
     *         for this category. See {@link #isOnline()} for details on the
     *         definition of online.
     *
     */
    public dw.util.Collection getOnlineCategoryAssignments() {
        return (dw.util.Collection)__factory().getCollectionFactory().wrap(
                impl.getOnlineProductCategoryAssignments());
    }

    /**
     * Returns the parent category.
     *
     *
     * @return The parent category.
     *
     */
    public dw.catalog.Category getParent() {
        // No null check here. For a root category, the result is whatever wrap does with the
        // implementation's parent.
        return __factory().wrap(impl.getParent());
    }

    /**
     * Returns a sorted collection of sub-categories of the category.
     *
     *
     * @return A sorted collection of sub-categories of the category.
     *
     */
    public dw.util.Collection getSubCategories() {
        return (dw.util.Collection)__factory().getCollectionFactory().wrap(impl.getSortedSubCategories());
    }

    /**
     * Returns a sorted collection of online sub-categories of the category.
     *
     *
     * @return A sorted collection of online sub-categories of the category.
     *
     */
    @com.dralelor.core.script.annotations.ScriptQuotaRef(name = "api.dw.catalog.Category.getOnlineSubCategories()")
    public dw.util.Collection getOnlineSubCategories() {
        return (dw.util.Collection)__factory().getCollectionFactory().wrap(
                impl.getSortedOnlineSubCategories());
    }

    /**
     * Returns true if and only if the category references at least one sub 
     * category that is online. See {@link #isOnline()} for the definition of online.
     *
     *
     * @return True if and only if the category references at least one sub 
     *         category that is online. See {@link #isOnline()} for the definition of online.
     *
     */
    public boolean hasOnlineSubCategories() {
        return impl.hasOnlineSubCategories();
    }

    /**
     * Returns a collection of all category link targets (category-category
     * assignments) defined for this category.
     *
     *
     * @return A collection of all category link targets (category-category
     *         assignments) defined for this category.
     *
     */
    public dw.util.Collection getOutgoingCategoryLinks() {
        // Both link collections keep only links whose target lies in this category's catalog. The
        // sorted iterator preserves the link order.
        return filterCategoryLinks(impl.createOutgoingCategoryLinksSortedIterator(), false, false);
    }

    /**
     * Returns a collection of all category link targets (category-category assignments) 
     * of the specified type defined for this category.
     *
     *
     * @param type - The category link type constant.
     * @return A collection of all category link targets (category-category assignments) 
     *         of the specified type defined for this category.
     *
     */
    public dw.util.Collection getOutgoingCategoryLinks(int type) {
        // Typed outgoing links come unsorted from getOutgoingCategoryLinks(type).
        return filterCategoryLinks(impl.getOutgoingCategoryLinks(type).iterator(), false, false);
    }

    /**
     * Returns a collection of all category link sources (category-category
     * assignments) defined for this category.
     *
     *
     * @return A collection of all category link sources (category-category
     *         assignments) defined for this category.
     *
     */
    public dw.util.Collection getIncomingCategoryLinks() {
        // For incoming links the source category is tested against this catalog instead of the
        // target.
        return filterCategoryLinks(impl.getIncomingCategoryLinks().iterator(), true, false);
    }

    /**
     * Returns a collection of all category link sources (category-category assignments) 
     * of the specified type defined for this category.
     *
     *
     * @param type - The category link type constant.
     * @return A collection of all category link sources (category-category assignments) 
     *         of the specified type defined for this category.
     *
     */
    public dw.util.Collection getIncomingCategoryLinks(int type) {
        return filterCategoryLinks(impl.getIncomingCategoryLinks(type).iterator(), true, false);
    }

    /**
     * Returns a collection of online category link targets (category-category
     * assignments) defined for this category. See {@link #isOnline()}
     * for details on the definition of online.
     *
     *
     * @return A collection of online category link targets (category-category
     *         assignments) defined for this category. See {@link #isOnline()}
     *         for details on the definition of online.
     *
     */
    public dw.util.Collection getOnlineOutgoingCategoryLinks() {
        // Same as the untyped outgoing list, but links to targets not currently online are also
        // dropped.
        return filterCategoryLinks(impl.createOutgoingCategoryLinksSortedIterator(), false, true);
    }

    /**
     * Returns a collection of online category link sources (category-category
     * assignments) defined for this category. See {@link #isOnline()}
     * for details on the definition of online.
     *
     *
     * @return A collection of online category link sources (category-category
     *         assignments) defined for this category. See {@link #isOnline()}
     *         for details on the definition of online.
     *
     */
    public dw.util.Collection getOnlineIncomingCategoryLinks() {
        return filterCategoryLinks(impl.getIncomingCategoryLinks().iterator(), true, true);
    }

    /**
     * Returns true if the category is the catalog's root category,
     * otherwise false.
     *
     *
     * @return True if the category is the catalog's root category,
     *         otherwise false.
     *
     */
    public boolean isRoot() {
        return impl.isRootCategory();
    }

    /**
     * Returns the attribute model associated with this category.
     *
     *
     * @return The attribute model associated with this category.
     *
     */
    public dw.catalog.ProductAttributeModel getProductAttributeModel() {
        // Casts to the persistent class to reach the attribute model. A CatalogCategory from
        // another implementation fails here.
        return __factory().getProductAttributeModelFactory().wrap(
                ((com.dralelor.beehive.xcs.internal.catalog.CatalogCategoryPO)impl)
                        .getProductAttributeModel());
    }

    /**
     * Returns the search placement for the category, or null if none is set.
     *
     *
     * @return The search placement for the category, or null if none is set.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Search Placement"), type = "enum-of-int", queryable = true, group = "SearchRanking", position = 1.0, values = {@com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "Top Featured Product"), value = "8"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "Featured Product"), value = "7"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "Product"), value = "6", defaultValue = true), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "Secondary Product"), value = "5"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "Featured Accessory"), value = "4"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "Accessory"), value = "3"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "Spare Part"), value = "2"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "NLA Product"), value = "1")})
    public Integer getSearchPlacement() {
        // A missing value maps to null instead of the primitive's default. The primitive getter is
        // read only after the object form is known to be set.
        return impl.getSearchPlacementObj() == null ? null : new Integer(impl.getSearchPlacement());
    }

    /**
     * Sets the search placement for the category.
     *
     *
     * @param placement - the new search placement to be used. 
     *                  To unset the search placement value, use null.
     */
    public void setSearchPlacement(Integer placement) {
        // Null clears the stored value; any other value is stored as given, with no range check
        // against the annotated values 1 to 8.
        if (placement == null) {
            impl.setSearchPlacement(null);
        }
        else {
            impl.setSearchPlacement(placement.intValue());
        }
    }

    /**
     * Returns the search rank for the category, or null if none is set.
     *
     *
     * @return The search rank for the category, or null if none is set.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Search Rank"), type = "enum-of-int", queryable = true, group = "SearchRanking", position = 2.0, values = {@com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "High"), value = "3"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "Medium"), value = "2", defaultValue = true), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "Low"), value = "1")})
    public Integer getSearchRank() {
        // Null when unset, following the same pattern as getSearchPlacement.
        return impl.getSearchRankObj() == null ? null : new Integer(impl.getSearchRank());
    }

    /**
     * Sets the search rank for the category.
     *
     *
     * @param rank - the new search rank to be used. 
     *                  To unset the search rank value, use null.
     */
    public void setSearchRank(Integer rank) {
        // Null clears the rank. Other values are not checked against the annotated range of 1 to
        // 3.
        if (rank == null) {
            impl.setSearchRank(null);
        }
        else {
            impl.setSearchRank(rank.intValue());
        }
    }

    /**
     * Returns the change frequency for this category object.
     *
     *
     * @return The change frequency for this category object.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Change Frequency"), type = "enum-of-string", group = "SiteMap", position = 2.0, immutableValueList = true, values = {@com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "always"), value = "always"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "hourly"), value = "hourly"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "daily"), value = "daily"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "weekly"), value = "weekly"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "monthly"), value = "monthly"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "yearly"), value = "yearly"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "never"), value = "never")})
    public String getSiteMapChangeFrequency() {
        // Null when unset; otherwise the legacy value is converted through LegacyUtils.safeGet.
        return impl.getSiteMapChangeFrequency() == null ? null : LegacyUtils
                .safeGet(impl.getSiteMapChangeFrequency());
    }

    /**
     * Returns the site map priority for the category.
     *
     *
     * @return The site map priority for the category.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Priority"), group = "SiteMap", position = 3.0, minValue = 0.0, maxValue = 1.0)
    public Double getSiteMapPriority() {
        // The annotation declares a range of 0.0 to 1.0, but this getter does not enforce it.
        return impl.getSiteMapPriorityObj() == null ? null : new Double(impl
                .getSiteMapPriority());
    }

    /**
     * Returns the included flag for the category.
     *
     *
     * @return The included flag for the category.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Included"), type = "enum-of-int", group = "SiteMap", position = 1.0, immutableValueList = true, values = {@com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "YES"), value = "1"), @com.dralelor.core.script.annotations.SystemAttributeValue(displayName = @com.dralelor.core.script.annotations.Localized(text = "NO"), value = "0")})
    private Integer getSiteMapIncluded() {
        // Private, but still annotated so the attribute is described as a system attribute.
        return impl.getSiteMapIncludedObj() == null ? null : new Integer(impl
                .getSiteMapIncluded());
    }

    /**
     * Returns the localized external search engine relevant page title 
     * for this category currently in use.
     *
     *
     * @return The localized external search engine relevant page title 
     *         for this category currently in use.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Page Title"), group = "ExternalSearch", position = 1001.0, localizable = true, direct = false)
    public String getPageTitle() {
        return impl.getPageTitle();
    }

    /**
     * Returns the localized external search engine relevant page description
     * for this category currently in use.
     *
     *
     * @return The localized external search engine relevant page description
     *         for this category currently in use.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Page Description"), group = "ExternalSearch", position = 1002.0, localizable = true, direct = false)
    public String getPageDescription() {
        return impl.getPageDescription();
    }

    /**
     * Returns the localized external search engine relevant page keywords 
     * for this category currently in use.
     *
     *
     * @return The localized external search engine relevant page keywords 
     *         for this category currently in use.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Page Keywords"), group = "ExternalSearch", position = 1003.0, localizable = true, direct = false)
    public String getPageKeywords() {
        return impl.getPageKeywords();
    }

    /**
     * Returns the localized external search engine relevant page URL for 
     * this category currently in use.
     *
     *
     * @return The localized external search engine relevant page URL for 
     *         this category currently in use.
     *
     */
    @com.dralelor.core.script.annotations.SystemAttribute(displayName = @com.dralelor.core.script.annotations.Localized(text = "Page URL"), group = "ExternalSearch", position = 1004.0, localizable = true, direct = false)
    public String getPageURL() {
        return impl.getPageURL();
    }

    /**
     * Returns the available recommendations configured for this category object.
     * Returns an empty list if the category is not in the site catalog.
     *
     *
     * @return The recommendations configured for this category object.
     *
     */
    public dw.util.Collection getRecommendations() {
        // Recommendations are only offered for categories of the site catalog. Any other category
        // gets a shared empty list.
        if (!isInSiteCatalog()) {
            return __factory().getListFactory().getEmptyList();
        }
        return (dw.util.Collection)__factory().getListFactory().wrap(impl
                .getAvailableOutgoingRecommendations());
    }

    /**
     * Returns the available recommendations of the specified type configured for
     * this category object. Returns an empty list if the category is not in the
     * site catalog.
     *
     *
     * @param type - The recommendation type constant.
     * @return The recommendations of the specified type configured for this category
     *         object.
     *
     */
    public dw.util.Collection getRecommendations(int type) {
        if (!isInSiteCatalog()) {
            return __factory().getListFactory().getEmptyList();
        }
        return (dw.util.Collection)__factory().getListFactory().wrap(impl
                .getAvailableOutgoingRecommendations(type));
    }

    /**
     * Returns the orderable recommendations configured for this category object.
     *
     *
     * @return The orderable recommendations configured for this category object.
     *
     */
    public dw.util.Collection getOrderableRecommendations() {
        // Built on the availability-filtered recommendations, so a category outside the site
        // catalog yields an empty result.
        return filterUnorderableRecommendations(getRecommendations());
    }

    /**
     * Returns the orderable recommendations of the specified type configured for this category
     * object.
     *
     *
     * @param type - The recommendation type constant.
     * @return The orderable recommendations of the specified type configured for this category
     *         object.
     *
     */
    public dw.util.Collection getOrderableRecommendations(int type) {
        return filterUnorderableRecommendations(getRecommendations(type));
    }

    // Keeps only recommendations whose recommended product is orderable.
    private dw.util.Collection filterUnorderableRecommendations(dw.util.Collection recommendations) {
        // A fresh list is built, so callers can change it without affecting the category.
        dw.util.Collection result = new dw.util.ArrayList();
        Iterator iter = recommendations.iterator();
        while (iter.hasNext()) {
            dw.catalog.Recommendation recommendation = (dw.catalog.Recommendation)iter.next();
            // The cast assumes every recommended item is a Product; any other item type throws
            // ClassCastException here.
            dw.catalog.Product product = (dw.catalog.Product)recommendation.getRecommendedItem();
            if (product.getAvailabilityModel().isOrderable()) {
                // The recommendation is added as a single-element argument array, the calling form
                // this add expects.
                result.add(new Object[] {recommendation});
            }
        }
        return result;
    }

    /**
     * Returns all of the recommendations configured for this category 
     * object independent of their availability.
     *
     *
     * @return All of the recommendations configured for this category 
     *         object independent of their availability.
     *
     */
    public dw.util.Collection getAllRecommendations() {
        // Unlike getRecommendations, this ignores both availability and whether the category is in
        // the site catalog.
        return (dw.util.Collection)__factory().getListFactory().wrap(impl
                .getOutgoingRecommendations());
    }

    /**
     * Returns all of the recommendations of the specified type configured for this category
     * object independent of their availability.
     *
     *
     * @param type - The recommendation type constant.
     * @return All of the recommendations of the specified type configured for this category
     *         object independent of their availability.
     *
     */
    public dw.util.Collection getAllRecommendations(int type) {
        return (dw.util.Collection)__factory().getListFactory().wrap(impl
                .getOutgoingRecommendations(type));
    }

    // Keeps links whose other end lies in this category's catalog, optionally only online ones.
    private dw.util.Collection filterCategoryLinks(
            java.util.Iterator all,
            boolean isIncoming,
            boolean onlineOnly) {
        // Links are collected first and wrapped once, so the result is a snapshot. Input order is
        // kept.
        java.util.List links = new java.util.ArrayList();
        // Links are compared with the catalog that owns this category, not with the site catalog.
        com.dralelor.component.mvc.capi.catalog.Catalog catalog = impl.getCatalog();
        while (all.hasNext()) {
            com.dralelor.beehive.xcs.capi.catalog.CatalogCategoryLink ccl = (com.dralelor.beehive.xcs.capi.catalog.CatalogCategoryLink)all
                    .next();
            com.dralelor.beehive.xcs.capi.catalog.CatalogCategory ccat = isIncoming ? ccl
                    .getSourceCategory() : ccl.getTargetCategory();
            // Links crossing into another catalog are dropped. This assumes every linked category
            // has a non-null catalog.
            if (ccat.getCatalog().equals(catalog)) {
                // When onlineOnly is true, the other end must be currently online, the same rule
                // isOnline uses.
                if (!onlineOnly || ccat.isCurrentlyOnline()) {
                    links.add(ccl);
                }
            }
        }
        return (dw.util.Collection)__factory().getArrayListFactory().wrap(links);
    }

    // False when no site catalog exists. Otherwise the implementations are compared with equals.
    private boolean isInSiteCatalog() {
        Catalog siteCatalog = dw.catalog.CatalogMgr.getSiteCatalog();
        return ((siteCatalog != null) && siteCatalog
                .__impl().equals(impl.getCatalog()));
    }

    /**
     * Returns the default sorting rule for this category.
     *
     * @return the default dw.catalog.SortingRule used for this category.
     *
     */
    public dw.catalog.SortingRule getDefaultSortingRule() {
        // The effective rule is resolved for this category within the site data domain. Whether it
        // is inherited from a parent is decided by the manager.
        com.dralelor.beehive.core.capi.domain.Domain siteDataDomain = com.dralelor.beehive.core.capi.domain.DomainProvider
                .getInstance().getSiteDataDomain();
        com.dralelor.component.search.capi.index.SortingRuleMgr sm = (com.dralelor.component.search.capi.index.SortingRuleMgr)com.dralelor.beehive.core.capi.naming.NamingMgr
                .getInstance().lookupManager("SortingRuleMgr");
        return __factory()
                .getSortingRuleFactory()
                .wrap(sm.getEffectiveSortingRule(__impl(),
                        siteDataDomain));
    }

    /**
     * Returns <code>true</code> if this category is a top level category.
     * Otherwise false.
     *
     *
     * @return <code>true</code> if this category is a top level category.
     *         Otherwise false.
     *
     */
    public boolean isTopLevel() {
        return impl.isTopLevel();
    }

    /**
     * Returns <code>true</code> if the given category is the direct parent of this category.
     *
     *
     * @param parent - The category to test.
     * @return <code>true</code> if the given category is the direct parent of this category.
     *
     */
    public boolean isDirectSubCategoryOf(final Category parent) {
        // Rejects a null parent by name before the dereference of __impl() below.
        com.dralelor.beehive.core.capi.common.NullArgumentException
                .assertArgs(
                        "Category.isDirectSubCategoryOf()", new Object[] {parent});
        return impl
                .isDirectSubCategoryOf(parent
                        .__impl());
    }

    /**
     * Returns <code>true</code> if this category is a direct or indirect
     * subcategory of the given category.
     *
     *
     * @param ancestor - The category to test.
     * @return <code>true</code> if this category is a direct or indirect
     *         subcategory of the given category.
     *
     */
    public boolean isSubCategoryOf(final Category ancestor) {
        // Same null guard as isDirectSubCategoryOf. The ancestry check itself is left to the
        // implementation.
        com.dralelor.beehive.core.capi.common.NullArgumentException.assertArgs(
                "Category.isSubCategoryOf()", new Object[] {ancestor});
        return impl
                .isSubCategoryOf(ancestor
                        .__impl());
    }

}

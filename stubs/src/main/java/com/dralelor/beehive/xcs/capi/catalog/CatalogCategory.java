// Host stand-in: a category, a record of kind Category in the organization (ImportCatalog loads it;
// its ID is unique among the organization's catalogs) with the attributes Catalog (its catalog's ID),
// Parent (its parent's ID; the root category has none), Position (an int, its place among its
// siblings; the others follow, by ID), Online ("true" for online), ValidFrom and ValidTo (ISO
// instants: it is currently online only between them), DisplayName, Description, Template,
// PageTitle, PageDescription, PageKeywords, PageURL, SearchPlacement, SearchRank, SiteMapIncluded
// (ints), SiteMapPriority (a number), SiteMapChangeFrequency and SortingRule (the ID of its sorting
// rule). Its products are assigned by records of kind CategoryAssignment in the organization with the
// attributes Category, Product (IDs) and Position; an assignment is online when its product is
// (the product's Online is "true"). Links to other categories are CatalogCategoryLinks, the
// products it recommends Recommendations. Image and Thumbnail are paths of files in its catalog.
package com.dralelor.beehive.xcs.capi.catalog;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.core.capi.domain.MediaFile;
import com.dralelor.beehive.xcs.capi.product.Product;
import com.dralelor.beehive.xcs.internal.catalog.CatalogCategoryPO;
import com.dralelor.component.mvc.capi.catalog.Catalog;
import com.dralelor.component.mvc.capi.catalog.MVCatalogMgr;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.time.Instant;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

public abstract class CatalogCategory extends ExtensibleObject
{
    private static final Comparator<Record> BY_POSITION = Comparator
                    .comparing((Record r) -> r.get("Position") == null ? Integer.MAX_VALUE : Integer.parseInt(r.get("Position").toString().trim()))
                    .thenComparing(Record::getID);

    protected CatalogCategory(Record record)
    {
        super(record);
    }

    private String string(String name)
    {
        return (String)record.get(name);
    }

    private Object number(String name, Function<String, Object> parse)
    {
        return record.get(name) == null ? null : parse.apply(record.get(name).toString().trim());
    }

    private Date date(String name)
    {
        return record.get(name) == null ? null : Date.from(Instant.parse(record.get(name).toString().trim()));
    }

    private static List<Record> select(String kind, String name, Object value)
    {
        return Beans.getBean(Store.class).select(DomainMgr.ORGANIZATION, kind, name, value).stream().sorted(BY_POSITION).toList();
    }

    public String getName()
    {
        return record.getID();
    }

    public Catalog getCatalog()
    {
        return Beans.getBean(MVCatalogMgr.class).getCatalog(string("Catalog"));
    }

    public CatalogCategory getParent()
    {
        return CatalogCategoryPO.get(string("Parent"));
    }

    public boolean isRootCategory()
    {
        return record.get("Parent") == null;
    }

    public boolean isTopLevel()
    {
        CatalogCategory parent = getParent();
        return parent != null && parent.isRootCategory();
    }

    public boolean isDirectSubCategoryOf(CatalogCategory parent)
    {
        return parent.getName().equals(string("Parent"));
    }

    public boolean isSubCategoryOf(CatalogCategory ancestor)
    {
        for (CatalogCategory category = getParent(); category != null; category = category.getParent())
        {
            if (category.getName().equals(ancestor.getName()))
            {
                return true;
            }
        }
        return false;
    }

    public boolean isOnline()
    {
        return "true".equals(string("Online"));
    }

    public boolean isCurrentlyOnline()
    {
        Date now = new Date();
        return isOnline() && (getValidFrom() == null || !now.before(getValidFrom())) && (getValidTo() == null || now.before(getValidTo()));
    }

    public Date getValidFrom()
    {
        return date("ValidFrom");
    }

    public Date getValidTo()
    {
        return date("ValidTo");
    }

    public Collection getSortedSubCategories()
    {
        return select("Category", "Parent", getName()).stream().map(CatalogCategoryPO::new).toList();
    }

    public Collection getSortedOnlineSubCategories()
    {
        return ((Collection<CatalogCategory>)getSortedSubCategories()).stream().filter(CatalogCategory::isCurrentlyOnline).toList();
    }

    public boolean hasOnlineSubCategories()
    {
        return !getSortedOnlineSubCategories().isEmpty();
    }

    public Collection getProductCategoryAssignments()
    {
        return select("CategoryAssignment", "Category", getName()).stream().map(ExtensibleObject::new).toList();
    }

    private static Product product(Object assignment)
    {
        return Product.getProduct((String)((ExtensibleObject)assignment).getAttribute("Product"));
    }

    private static boolean isOnline(Object assignment)
    {
        Product product = product(assignment);
        return product != null && "true".equals(product.getAttribute("Online"));
    }

    public Collection getOnlineProductCategoryAssignments()
    {
        return ((Collection<?>)getProductCategoryAssignments()).stream().filter(CatalogCategory::isOnline).toList();
    }

    public Iterator<?> createSortedProductsIterator()
    {
        return ((Collection<?>)getProductCategoryAssignments()).stream().map(CatalogCategory::product).filter(Objects::nonNull).iterator();
    }

    public Collection getOnlineProducts()
    {
        return ((Collection<?>)getOnlineProductCategoryAssignments()).stream().map(CatalogCategory::product).toList();
    }

    public boolean hasOnlineProducts()
    {
        return !getOnlineProductCategoryAssignments().isEmpty();
    }

    private static List<Record> select(String kind, String end, String category, Integer type)
    {
        return select(kind, end, category).stream()
                        .filter(r -> type == null || type.toString().equals(Objects.toString(r.get("Type"), "").trim())).toList();
    }

    private static List<CatalogCategoryLink> links(String end, String category, Integer type)
    {
        return select("CategoryLink", end, category, type).stream().map(CatalogCategoryLink::new).toList();
    }

    /**
     * Its recommendations of the type (any, for null); available only: those whose product the
     * site's inventory list holds.
     */
    private List<Recommendation> recommendations(Integer type, boolean available)
    {
        Domain site = DomainProvider.getInstance().getSiteDomain();
        return select("Recommendation", "Source", getName(), type).stream().map(Recommendation::new)
                        .filter(r -> !available || isAvailable(r.getRecommendedItem(), site)).toList();
    }

    private static boolean isAvailable(Product product, Domain site)
    {
        return product != null && product.getAvailabilityModel(site).getInventoryRecord() != null;
    }

    public Iterator createOutgoingCategoryLinksSortedIterator()
    {
        return links("Source", getName(), null).iterator();
    }

    public Collection getOutgoingCategoryLinks(int type)
    {
        return links("Source", getName(), type);
    }

    public Collection getIncomingCategoryLinks()
    {
        return links("Target", getName(), null);
    }

    public Collection getIncomingCategoryLinks(int type)
    {
        return links("Target", getName(), type);
    }

    public List getOutgoingRecommendations()
    {
        return recommendations(null, false);
    }

    public List getOutgoingRecommendations(int type)
    {
        return recommendations(type, false);
    }

    public List getAvailableOutgoingRecommendations()
    {
        return recommendations(null, true);
    }

    public List getAvailableOutgoingRecommendations(int type)
    {
        return recommendations(type, true);
    }

    private MediaFile mediaFile(String name)
    {
        return record.get(name) == null ? null : new MediaFile(string("Catalog"), string(name));
    }

    public MediaFile getImage()
    {
        return mediaFile("Image");
    }

    public MediaFile getThumbnail()
    {
        return mediaFile("Thumbnail");
    }

    public String getDisplayName()
    {
        return string("DisplayName");
    }

    public String getDescription()
    {
        return string("Description");
    }

    public String getTemplate()
    {
        return string("Template");
    }

    public String getPageTitle()
    {
        return string("PageTitle");
    }

    public String getPageDescription()
    {
        return string("PageDescription");
    }

    public String getPageKeywords()
    {
        return string("PageKeywords");
    }

    public String getPageURL()
    {
        return string("PageURL");
    }

    public Object getSearchPlacementObj()
    {
        return number("SearchPlacement", Integer::valueOf);
    }

    public int getSearchPlacement()
    {
        return (Integer)getSearchPlacementObj();
    }

    public void setSearchPlacement(Integer placement)
    {
        record.set("SearchPlacement", placement);
    }

    public Object getSearchRankObj()
    {
        return number("SearchRank", Integer::valueOf);
    }

    public int getSearchRank()
    {
        return (Integer)getSearchRankObj();
    }

    public void setSearchRank(Integer rank)
    {
        record.set("SearchRank", rank);
    }

    public Object getSiteMapChangeFrequency()
    {
        return record.get("SiteMapChangeFrequency");
    }

    public Object getSiteMapIncludedObj()
    {
        return number("SiteMapIncluded", Integer::valueOf);
    }

    public int getSiteMapIncluded()
    {
        return (Integer)getSiteMapIncludedObj();
    }

    public Object getSiteMapPriorityObj()
    {
        return number("SiteMapPriority", Double::valueOf);
    }

    public double getSiteMapPriority()
    {
        return (Double)getSiteMapPriorityObj();
    }
}

/*
 * Checks category navigation, recommendations, search suggestions and a search hit from script.
 * importAndRun always writes a catalog holding the storefront catalog and the online category c#,
 * then appends the given records. It imports the file with MERGE and runs the script with an ids()
 * helper prepended. assigned() builds product records plus their assignments to c#. Some tests
 * then build search indexes through pipelets before reading the results.
 */
package dw.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.Record;
import com.dralelor.host.ScriptHost;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * CatalogMgr and Category, the search suggestions and a product search hit, on a catalog that
 * ImportCatalog loaded as the site catalog.
 */
class CatalogSearchTest
{
    private final ScriptHost host = new ScriptHost("CatalogSearchTest");
    private final String id = UUID.randomUUID().toString().substring(0, 8);

    private Object importAndRun(Path impex, String records, String script) throws Exception
    {
        System.setProperty("dralelor.impexDir", impex.toString());
        // '#' is replaced over the whole file, the caller's records included; the script's '#' is
        // replaced separately below.
        Files.writeString(impex.resolve("catalog.xml"), ("<records><record kind=\"Catalog\" id=\"storefront\"/>"
            + "<record kind=\"Category\" id=\"c#\"><Catalog>storefront</Catalog><Online>true</Online></record>" + records + "</records>").replace("#", id));
        assertEquals(1, host.pipelet("impex.ImportCatalog", Map.of("File", "catalog.xml", "ImportMode", "MERGE"), Map.of()));
        return host.run("function ids(c) { var r = []; var it = c.iterator(); while (it.hasNext()) r.push(it.next().getID()); return r; }"
            + script.replace("#", id), "test");
    }

    /**
     * Takes pairs of product ID and inner XML, so the argument count must be even or products[i +
     * 1] throws. Each product is assigned to c# under the ID 'a' plus the product ID, with
     * Position products.length − i. With four arguments, the first product gets 4 and the second
     * 2.
     */
    private static String assigned(String... products)
    {
        StringBuilder records = new StringBuilder();
        for (int i = 0; i < products.length; i += 2)
        {
            records.append("<record kind=\"Product\" id=\"").append(products[i]).append("\">").append(products[i + 1]).append("</record>")
                .append("<record kind=\"CategoryAssignment\" id=\"a").append(products[i]).append("\"><Category>c#</Category><Product>")
                .append(products[i]).append("</Product><Position>").append(products.length - i).append("</Position></record>");
        }
        return records.toString();
    }

    @Test
    void scriptWalksTheSiteCatalogsCategories(@TempDir Path impex) throws Exception
    {
        // c# has on# (online, Position 1) and off#, and only on# is online. assigned gives p#
        // Position 4 and q# Position 2, and the expected 'q#,p#' lists the lower position first;
        // only q# is online. x# lies in another catalog, so, like an unknown ID, it gives null
        // from the site catalog.
        assertEquals("storefront c# on#,off# on# q#,p# q# true false true true".replace("#", id), importAndRun(impex,
            "<record kind=\"Category\" id=\"on#\"><Catalog>storefront</Catalog><Parent>c#</Parent><Online>true</Online><Position>1</Position></record>"
            + "<record kind=\"Category\" id=\"off#\"><Catalog>storefront</Catalog><Parent>c#</Parent></record>"
            + "<record kind=\"Category\" id=\"x#\"><Catalog>other</Catalog></record>" + assigned("p#", "", "q#", "<Online>true</Online>"),
            "var C = dw.catalog.CatalogMgr, c = C.getCategory('c#'), on = C.getCategory('on#');"
                + " [C.getSiteCatalog().getID(), on.getParent().getID(), ids(c.getSubCategories()), ids(c.getOnlineSubCategories()),"
                + " ids(c.getProducts()), ids(c.getOnlineProducts()), on.isSubCategoryOf(c), c.isSubCategoryOf(on),"
                + " C.getCategory('nothing') === null, C.getCategory('x#') === null].join(' ')"));
    }

    @Test
    void categoryRecommendsProductsAndShowsItsImage(@TempDir Path impex) throws Exception
    {
        // r1# has stock 5 and r2# has 0; r3# has no record. The script imports this file itself,
        // after importAndRun has imported the catalog.
        Files.writeString(impex.resolve("stock.xml"), ("<records><record kind=\"InventoryList\" id=\"inventory\"/>"
            + "<record kind=\"InventoryRecord\" id=\"r1#\"><ListID>inventory</ListID><ProductID>r1#</ProductID><Allocation>5</Allocation></record>"
            + "<record kind=\"InventoryRecord\" id=\"r2#\"><ListID>inventory</ListID><ProductID>r2#</ProductID><Allocation>0</Allocation></record>"
            + "</records>").replace("#", id));
        StringBuilder records = new StringBuilder("<record kind=\"Category\" id=\"i#\"><Catalog>storefront</Catalog><Image>images/i.png</Image></record>");
        for (int n = 1; n <= 3; n++)
        {
            // Type is 2 − n % 2, so r1# and r3# get Type 1 and r2# gets Type 2; Position follows
            // n.
            records.append("<record kind=\"Product\" id=\"r").append(n).append("#\"/><record kind=\"Recommendation\" id=\"rec").append(n)
                .append("#\"><Source>i#</Source><Product>r").append(n).append("#</Product><Type>").append(2 - n % 2)
                .append("</Type><Position>").append(n).append("</Position></record>");
        }
        // getAllRecommendations gives all three and getRecommendations keeps r1# and r2#. Only
        // r1#, which has stock, is orderable. With type 1 the lists narrow to r1#,r3# and r1#. The
        // image path resolves under the site's static storefront location, and no thumbnail is
        // set.
        assertEquals("r1#,r2#,r3# r1#,r2# r1# r1#,r3# r1# /Sites-Shop-Site/default/static/Sites-storefront/images/i.png true".replace("#", id),
            importAndRun(impex, records.toString(), "pipelet('impex.ImportInventoryLists', { File: 'stock.xml', ImportMode: 'MERGE' });"
                + " function items(c) { var r = [], it = c.iterator(); while (it.hasNext()) r.push(it.next().getRecommendedItem().getID()); return r; }"
                + " var c = dw.catalog.CatalogMgr.getCategory('i#');"
                + " [items(c.getAllRecommendations()), items(c.getRecommendations()), items(c.getOrderableRecommendations()),"
                + " items(c.getAllRecommendations(1)), items(c.getRecommendations(1)), c.getImage().getURL(), c.getThumbnail() === null].join(' ')"));
    }

    @Test
    void suggestionsCountTheIndexedProductsOfEachPhrase(@TempDir Path impex) throws Exception
    {
        // The empty script only imports the three products, each assigned to c#.
        importAndRun(impex, assigned("p#", "<Name>Zk# Red Shirt</Name>", "q#", "<Name>Zk# red shoe</Name>", "r#", "<Name>Zk# Blue</Name>"), "");
        // The suggest index is rebuilt synchronously and in full, so the suggestions below see the
        // new names.
        assertEquals(1, host.pipelet("search.UpdateSearchIndex", Map.of(), Map.of("Index", "suggest", "IndexerMode", "Synchronous", "IndexerType", "Full")));
        // The phrase is in upper case, and its last word is the prefix 'r'.
        Map<String, Object> inputs = Map.of("SearchPhrase", "ZK" + id + " r", "MaxSuggestions", 2);
        assertEquals(1, host.pipelet("search.GetSearchSuggestions", inputs, Map.of()));
        // Suggestions come back lower-cased with counts. 'red' is in the names of p# and q#, and
        // 'red shirt' only in p#'s. r# ('Blue') does not match, and at most two entries are kept.
        assertEquals("{zk# red=2, zk# red shirt=1}".replace("#", id), host.getDictionary().get("Suggestions").toString());
        // Switching suggestions off in the site preferences must make the same call return an
        // empty map.
        Record preferences = Beans.getBean(Store.class).get("Sites-Shop-Site", "SitePreferences", "Sites-Shop-Site");
        preferences.set("GuidedSearchPreferences.SearchSuggestions", "Disabled");
        try
        {
            host.pipelet("search.GetSearchSuggestions", inputs, Map.of());
            assertEquals(Map.of(), host.getDictionary().get("Suggestions"));
        }
        finally
        {
            // Restored in finally, so a failed assertion does not leave suggestions disabled for
            // the tests that follow.
            preferences.set("GuidedSearchPreferences.SearchSuggestions", "Enabled");
        }
    }

    @Test
    void productHitRepresentsTheVariantsWithTheirPriceRange(@TempDir Path impex) throws Exception
    {
        // m# is a master with variants v1# (10) and v2# (12.5); only m# and v1# are assigned to
        // c#. The script rebuilds the search index through host.pipelet, queries Lucene for the
        // term ID = m#, and wraps the first product hit. The result has id replaced back by '#',
        // so the expected text keeps '#'.
        assertEquals("m# v1#,v2# 10 12.5 true", importAndRun(impex, assigned("m#", "", "v1#", "<MasterProduct>m#</MasterProduct>")
            + "<record kind=\"Product\" id=\"v2#\"><MasterProduct>m#</MasterProduct></record>"
            + "<record kind=\"PriceBook\" id=\"b#\"><Sites>Shop</Sites><Currency>EUR</Currency><Prices>v2#:12.5, v1#:10</Prices></record>",
            "host.pipelet('search.UpdateSearchIndex', {}, {Index: 'search', IndexerMode: 'Synchronous', IndexerType: 'Full'});"
                + " var K = Packages.com.dralelor.kernel.Kernel.getInstance(), L = Packages.org.apache.lucene;"
                + " var m = K.getBean(Packages.com.dralelor.component.search.capi.index.GuidedSearchIndexMgr);"
                + " var i = m.getIndex(Packages.com.dralelor.beehive.core.capi.domain.DomainProvider.getInstance().getSiteDomain(), 'search');"
                + " var h = K.getBean(dw.catalog.ProductSearchHit.Factory).wrap(m.executeXQuery(i, new L.search.TermQuery(new L.index.Term('ID', 'm#'))).getProductHits().get(0));"
                + " [h.getProduct().getID(), ids(h.getRepresentedProducts()), h.getMinPrice().getValue(), h.getMaxPrice().getValue(), h.isPriceRange()].join(' ')")
            .toString().replace(id, "#"));
    }
}

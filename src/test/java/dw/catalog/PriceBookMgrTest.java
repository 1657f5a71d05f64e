/*
 * Imports two price books from script. site# is assigned to the sites Other and Shop, and other#
 * only to Other. The test then checks lookup, the site's books and the applicable books through
 * PriceBookMgr.
 */
package dw.catalog;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.ScriptHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PriceBookMgrTest
{
    @Test
    void scriptFindsImportedPriceBooksAndKeepsTheApplicableOnes(@TempDir Path impex) throws Exception
    {
        String id = UUID.randomUUID().toString().substring(0, 8);
        System.setProperty("dralelor.impexDir", impex.toString());
        Files.writeString(impex.resolve("catalog.xml"), ("<records><record kind=\"PriceBook\" id=\"site#\"><Sites>Other, Shop</Sites></record>"
            + "<record kind=\"PriceBook\" id=\"other#\"><Sites>Other</Sites></record></records>").replace("#", id));
        ScriptHost host = new ScriptHost("PriceBookMgrTest");
        assertEquals(1, host.pipelet("impex.ImportCatalog", Map.of("File", "catalog.xml", "ImportMode", "MERGE"), Map.of()));
        // Both books are listed among all books, but only site# among the site's books. 'nothing'
        // gives null, which join shows as an empty field. The applicable books come back in the
        // order they were set: other# then site#.
        assertEquals("true,true,false,other#,,other# site#".replace("#", id), host.run(
            ("function ids(c) { var r = []; var it = c.iterator(); while (it.hasNext()) r.push(it.next().getID()); return r; }"
            + " var m = dw.catalog.PriceBookMgr; var all = ids(m.getAllPriceBooks()), site = ids(m.getSitePriceBooks());"
            + " m.setApplicablePriceBooks(m.getPriceBook('other#'), m.getPriceBook('site#'));"
            + " [all.indexOf('site#') >= 0 && all.indexOf('other#') >= 0, site.indexOf('site#') >= 0, site.indexOf('other#') >= 0,"
            + " m.getPriceBook('other#').getID(), m.getPriceBook('nothing'), ids(m.getApplicablePriceBooks()).join(' ')].join()").replace("#", id), "test"));
    }
}

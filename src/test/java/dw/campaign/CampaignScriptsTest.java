/*
 * Checks AB test, coupon and source code lookups from script. Each data test writes XML records
 * into a temporary import directory, runs one import pipelet, then runs a script. The script's
 * final expression is joined into a string and compared with the expected text. Every '#' in
 * records, scripts and expected strings becomes the per-instance id, so imported objects get fresh
 * IDs.
 */
package dw.campaign;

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
 * ABTestMgr, CouponMgr and SourceCodeInfo from scripts, on data of the imports and the site data.
 */
class CampaignScriptsTest
{
    /**
     * JUnit makes a new instance for each test method by default, so each test gets its own host
     * and its own id.
     */
    private final ScriptHost host = new ScriptHost("CampaignScriptsTest");
    private final String id = UUID.randomUUID().toString().substring(0, 8);

    /**
     * The records must be XML fragments, since they are wrapped in a single records element. The
     * result is whatever the script's last expression evaluates to.
     */
    private Object importAndRun(Path impex, String pipelet, String records, String script) throws Exception
    {
        // The import pipelet is given only the name 'in.xml', so the directory it reads from comes
        // from this property, set before the pipelet runs.
        System.setProperty("dralelor.impexDir", impex.toString());
        Files.writeString(impex.resolve("in.xml"), "<records>" + records.replace("#", id) + "</records>");
        assertEquals(1, host.pipelet("impex." + pipelet, Map.of("File", "in.xml", "ImportMode", "MERGE"), Map.of()));
        // ids(c) walks any Java collection through its iterator and collects each element's
        // getID() into a JS array, so scripts can test membership with indexOf.
        return host.run("function ids(c) { var r = []; var it = c.iterator(); while (it.hasNext()) r.push(it.next().getID()); return r; }"
            + script.replace("#", id), "test");
    }

    @Test
    void sessionTakesPartInTheSegmentsItDrew(@TempDir Path impex) throws Exception
    {
        // Segment all# has Allocation 100 and none# has 0. The expected 'true,false,true' says the
        // session takes part in all# but not none#, and lists all# among its assigned segments.
        assertEquals("true,false,true", importAndRun(impex, "ImportABTests", "<record kind=\"ABTest\" id=\"t#\"/>"
            + "<record kind=\"ABTestSegment\" id=\"all#\"><ABTest>t#</ABTest><Allocation>100</Allocation></record>"
            + "<record kind=\"ABTest\" id=\"u#\"/><record kind=\"ABTestSegment\" id=\"none#\"><ABTest>u#</ABTest><Allocation>0</Allocation></record>",
            "var m = dw.campaign.ABTestMgr; [m.isParticipant('t#', 'all#'), m.isParticipant('u#', 'none#'),"
                + " ids(m.getAssignedTestSegments()).indexOf('all#') >= 0].join()"));
    }

    @Test
    void couponsAreFoundByIDAndByAnyOfTheirCodes(@TempDir Path impex) throws Exception
    {
        // The comma list 'X#, Y#' gives a# two codes. Looking up 'y#' in lower case still finds
        // a#, while 'Z#' gives null, which join turns into the empty field between two commas.
        assertEquals("a#,a#,,true".replace("#", id), importAndRun(impex, "ImportCoupons",
            "<record kind=\"Coupon\" id=\"a#\"><Codes>X#, Y#</Codes></record><record kind=\"Coupon\" id=\"b#\"/>",
            "var m = dw.campaign.CouponMgr; var all = ids(m.getCoupons());"
                + " [m.getCoupon('a#').getID(), m.getCouponByCode('y#').getID(), m.getCouponByCode('Z#'),"
                + " all.indexOf('a#') >= 0 && all.indexOf('b#') >= 0].join()"));
    }

    @Test
    void sourceCodeGivesItsGroupStatusAndRedirect()
    {
        // Source code groups are put straight into the site's Store rather than imported, so this
        // test needs no TempDir.
        Store store = Beans.getBean(Store.class);
        Record off = new Record("Sites-Shop-Site", "SourceCodeGroup", "off" + id);
        off.set("Codes", "OFF" + id);
        off.set("Enabled", "false");
        Record away = new Record("Sites-Shop-Site", "SourceCodeGroup", "away" + id);
        // The trailing '*' lets the code 'AWAY#-7' below match this group.
        away.set("Codes", "AWAY" + id + "*");
        away.set("Redirect", "https://partner.example/");
        store.put(off);
        store.put(away);
        // news1 is not created here; it comes from data already on the site. Each entry holds the
        // code, group ID, status and redirect location. The disabled group gives status 1 and
        // /source-code-inactive, and the wildcard match gives the group's redirect. NOPE has no
        // group, so the && yields null and leaves the double space.
        assertEquals("news1 Newsletter 2 / | OFF# off# 1 /source-code-inactive | AWAY#-7 away# 2 https://partner.example/ | NOPE  0 /".replace("#", id),
            host.run(("var B = Packages.com.dralelor.kernel.spring.Beans;"
                + " var mgr = B.getBean(Packages.com.dralelor.beehive.core.web.sourcecode.SourceCodeSessionMgr);"
                + " var session = Packages.com.dralelor.beehive.core.capi.request.Request.getCurrent().getSession();"
                + " ['news1', 'OFF#', 'AWAY#-7', 'NOPE'].map(function (code) {"
                + "   var info = B.getBean(dw.campaign.SourceCodeInfo.Factory).wrap(mgr.applySourceCode(session, code));"
                + "   return [code, info.getGroup() && info.getGroup().getID(), info.getStatus(), info.getRedirect().getLocation()].join(' ');"
                + " }).join(' | ')").replace("#", id), "test"));
    }
}

/*
 * Runs promotion and coupon scripts against a basket. Before each test, importData writes five XML
 * files into the temporary import directory and runs the matching import pipelet for each. Each
 * test's script then works on that data. run() prepends helpers that create and log in a customer,
 * fill a basket with 2 P and 1 Q, and read its adjusted merchandise total, so every basket starts
 * at 2 × 20.00 + 5.00 = 45.00.
 */
package dw.campaign;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.ScriptHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Campaigns, promotions and their discounts on baskets, run as the start runs scripts. Each test
 * imports the products P (20.00) and Q (5.00) with stock, the customer group G (customer number N),
 * the coupon C (code K) and the campaigns: NOW with 10% off P, Q at most 9 off for G, and 5 off the
 * order for C; ENDED with 5 off P.
 */
class PromotionScriptsTest
{
    /**
     * Field injection gives each test its own temporary directory, which importData sets as the
     * import directory.
     */
    @TempDir
    Path impex;

    private final ScriptHost host = new ScriptHost("PromotionScriptsTest");
    private final String id = UUID.randomUUID().toString().substring(0, 8);

    @BeforeEach
    void importData() throws Exception
    {
        System.setProperty("dralelor.impexDir", impex.toString());
        // In this template the first %s is the promotion's ID prefix and the second its campaign's
        // prefix, both followed by '#'. The third is the inner XML that holds the promotion's
        // rules.
        String promotion = "<record kind='Promotion' id='%s#'><Campaign>%s#</Campaign>%s</record>";
        String[][] files = { { "ImportCatalog", "<record kind='Product' id='p#'/><record kind='Product' id='q#'/>"
                + "<record kind='PriceBook' id='b#'><Sites>Shop</Sites><Currency>EUR</Currency><Prices>p#:20.00, q#:5</Prices></record>" },
            { "ImportInventoryLists", "<record kind='InventoryList' id='inventory'/><record kind='InventoryRecord' id='p#'><ListID>inventory</ListID>"
                + "<ProductID>p#</ProductID><Allocation>9</Allocation></record><record kind='InventoryRecord' id='q#'><ListID>inventory</ListID>"
                + "<ProductID>q#</ProductID><Allocation>9</Allocation></record>" },
            { "ImportCustomerGroups", "<record kind='CustomerGroup' id='g#'><Customers>n#</Customers></record>" },
            { "ImportCoupons", "<record kind='Coupon' id='c#'><Codes>k#</Codes></record>" },
            { "ImportCampaigns", "<record kind='Campaign' id='now#'><StartDate>2020-01-01T00:00:00Z</StartDate></record>"
                + "<record kind='Campaign' id='ended#'><EndDate>2021-01-01T00:00:00Z</EndDate></record>"
                + String.format(promotion, "pct", "now", "<Products>p#</Products><PercentOff>10</PercentOff>")
                + String.format(promotion, "old", "ended", "<Products>p#</Products><AmountOff>5</AmountOff>")
                + String.format(promotion, "vip", "now", "<Products>q#</Products><AmountOff>9</AmountOff><CustomerGroup>g#</CustomerGroup>")
                + String.format(promotion, "cpn", "now", "<Class>ORDER</Class><AmountOff>5</AmountOff><Coupon>c#</Coupon>") } };
        // Files are imported in array order; each entry's name serves as both the file name and
        // the pipelet name.
        for (String[] file : files)
        {
            Files.writeString(impex.resolve(file[0]), "<records>" + file[1].replace("#", id) + "</records>");
            // Each import must return 1. The campaigns file is imported with REPLACE, the others
            // with MERGE.
            assertEquals("1", run("pipelet('impex." + file[0] + "', { File: '" + file[0] + "', ImportMode: '"
                + (file[0].equals("ImportCampaigns") ? "REPLACE" : "MERGE") + "' })"));
        }
    }

    private String run(String script)
    {
        // '#' is replaced across the helpers and the test script together, so basket() uses login
        // plus id and adds products p# and q#. Here ids() returns a space-joined string, not an
        // array. The CustomerNo decides group membership: only n# is in g#.
        return String.valueOf(host.run(("var PM = dw.campaign.PromotionMgr, BM = Packages.com.dralelor.kernel.Kernel.getInstance().getBean(Packages.dw.order.BasketMgrImpl);"
            + " function ids(c) { var r = []; var it = c.iterator(); while (it.hasNext()) r.push(it.next().getID()); return r.join(' '); }"
            + " function basket(login, no) { pipelet('customer.CreateCustomer', { Login: login + '#', Password: 'secret-123', CustomerNo: no });"
            + "   pipelet('customer.LoginCustomer', { Password: 'secret-123' }); var b = BM.getCurrentOrNewBasket();"
            + "   b.__impl().createProductLineItem('p#', 2, b.__impl().getDefaultShipment()); b.__impl().createProductLineItem('q#', 1, b.__impl().getDefaultShipment());"
            + "   return b; }"
            + " function total(b) { return b.__impl().getAdjustedMerchandizeTotalPrice().getValue(); }\n" + script).replace("#", id), "test"));
    }

    @Test
    void campaignsPromotionsOfAProductAndDiscountsOnABasket()
    {
        // ann has number m#, so the vip promotion does not apply and no coupon is entered. The
        // plan holds one discount, 10% of P's 40.00 = 4.00, so 45.00 drops to 41.00. Applying the
        // basket's discounts afterwards leaves 41.00 rather than taking a second 4.00. Promotion
        // old# of the ended campaign is not among P's promotions, and unknown IDs give null.
        assertEquals("now# null pct# null pct# | 45.00 1 41.00 41.00".replace("#", id), run("""
            var product = Packages.com.dralelor.kernel.spring.Beans.getBean(dw.catalog.Product.Factory)
                .wrap(Packages.com.dralelor.beehive.xcs.capi.product.Product.getProduct('p#'));
            var r = [PM.getCampaign('now#').getID(), String(PM.getCampaign('x')), PM.getPromotion('pct#').getID(), String(PM.getPromotion('x')),
                ids(dw.campaign.CampaignMgr.getPromotions(product)), '|'];
            var b = basket('ann', 'm#'), plan = PM.getDiscounts(b);
            r.push(total(b), plan.__impl().getDiscounts().size());
            PM.applyDiscounts(plan);
            r.push(total(b));
            PM.applyDiscounts(b);
            r.concat(total(b)).join(' ');
            """));
    }

    @Test
    void orderThatUsedACouponCodeIsItsRedemption()
    {
        // bob (number n#) is in g# and enters the code in upper case: 45.00 − 4.00 − 5.00 off Q −
        // 5.00 for the order = 31.00. Before CreateOrder there is no redemption. Afterwards one
        // exists under c# with the code as entered, and the lower-case 'k#' finds it, while
        // another code or coupon finds none.
        assertEquals("31.00 - 1 c#:K# - -".replace("#", id), run("""
            var b = basket('bob', 'n#'), C = dw.campaign.CouponMgr;
            b.__impl().createCouponLineItem('K#');
            PM.applyDiscounts(b);
            function redemptions(coupon, code) { var r = []; var it = C.getRedemptions(coupon, code).iterator();
                while (it.hasNext()) { var x = it.next(); r.push(x.get('CouponID') + ':' + x.get('Code')); } return r.join() || '-'; }
            [total(b), redemptions('c#', 'k#'), pipelet('order.CreateOrder', { Basket: b.__impl() }, { Transactional: true }),
                redemptions('c#', 'k#'), redemptions('c#', 'other'), redemptions('other', 'k#')].join(' ');
            """));
    }
}

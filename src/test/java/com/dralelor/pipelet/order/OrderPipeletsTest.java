/*
 * Runs scripts on one host, and every assertion compares a space-joined list of exits and figures
 * against an expected string. The prelude defines ID, the product variables, the BasketMgrImpl
 * bean and the site's inventory list. It also defines three helpers: login, which creates and logs
 * in a customer; basket, which fills the current basket; and ats, which reads available-to-sell.
 * The expected strings trace the stock rules: reserving lowers ATS while allocation and stock
 * level stay, creating the order lowers the stock level, and failing the order returns the stock.
 */
package com.dralelor.pipelet.order;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.ScriptHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Baskets, orders, gift certificates and inventory, run as the start runs scripts. Each test imports
 * its own products a, b and the bundle k (one a, two b) with the stock a 10, b 20, k 5 into the
 * site's inventory list; the script sees them as A, B and K, and a logged-in customer's basket.
 */
class OrderPipeletsTest
{
    @TempDir
    static Path impex;

    private final ScriptHost host = new ScriptHost("OrderPipeletsTest");
    /**
     * A short random suffix keeps product IDs and logins distinct for each test instance.
     */
    private final String id = UUID.randomUUID().toString().substring(0, 8);

    @BeforeAll
    static void impexFolder()
    {
        System.setProperty("dralelor.impexDir", impex.toString());
    }

    @BeforeEach
    void importCatalogAndStock() throws Exception
    {
        String products = "", stock = "";
        // Each row gives a product letter, its allocation, and extra product XML; only the bundle
        // k carries extra XML, listing its parts with their quantities.
        for (String[] p : new String[][] { { "a", "10", "" }, { "b", "20", "" }, { "k", "5", "<BundledProducts>a" + id + ":1, b" + id + ":2</BundledProducts>" } })
        {
            products += "<record domain='x' kind='Product' id='" + p[0] + id + "'>" + p[2] + "</record>";
            stock += "<record domain='x' kind='InventoryRecord' id='" + p[0] + id + "'><ListID>inventory</ListID><ProductID>" + p[0] + id
                + "</ProductID><Allocation>" + p[1] + "</Allocation></record>";
        }
        Files.writeString(impex.resolve("c" + id), "<records>" + products + "</records>");
        // The InventoryList record "inventory" comes before the inventory records that point to it
        // through ListID.
        Files.writeString(impex.resolve("i" + id), "<records><record domain='x' kind='InventoryList' id='inventory'/>" + stock + "</records>");
        // Both imports must take exit 1 before any test script runs.
        assertEquals("1 1", run("[pipelet('impex.ImportCatalog', { File: 'c' + ID, ImportMode: 'MERGE' }),"
            + " pipelet('impex.ImportInventoryLists', { File: 'i' + ID, ImportMode: 'MERGE' })].join(' ')"));
    }

    private String run(String script)
    {
        // login relies on the Login that CreateCustomer leaves in the dictionary, because
        // LoginCustomer is given only the password. basket takes alternating product and quantity
        // arguments and adds each pair to the default shipment of the current or a new basket.
        return String.valueOf(host.run("var ID = '" + id + "', A = 'a' + ID, B = 'b' + ID, K = 'k' + ID;"
            + " var BM = Packages.com.dralelor.kernel.Kernel.getInstance().getBean(Packages.dw.order.BasketMgrImpl);"
            + " var LIST = dw.catalog.ProductInventoryMgr.getInventoryList();"
            + " function login(name) { pipelet('customer.CreateCustomer', { Login: name + ID, Password: name + '-secret-1' });"
            + "   pipelet('customer.LoginCustomer', { Password: name + '-secret-1' }); return dictionary.get('Customer'); }"
            + " function basket() { var b = BM.getCurrentOrNewBasket().__impl();"
            + "   for (var i = 0; i < arguments.length; i += 2) b.createProductLineItem(arguments[i], arguments[i + 1], b.getDefaultShipment());"
            + "   return b; }"
            + " function ats(p) { return LIST.getRecord(p).getATS().getValue(); }\n" + script, "test"));
    }

    @Test
    void orderFromBasketHoldsStockUntilFailed()
    {
        // Traced: reserving 2 of A gives ATS 8, and the created order lowers A's stock level to 8.
        // GetOrder by document number finds the same order. After FailOrder, A's ATS is back to 10
        // and B's to 20; the numbers in between are the status values the assertion fixes.
        assertEquals("1 8 1 3 1 8 8 1 true 1 8 10 20", run("""
            login('ann');
            var b = basket(A, 2, B, 3), r = [pipelet('order.ReserveInventoryForOrder', { Basket: b }), ats(A)];
            r.push(pipelet('order.CreateOrder', { Basket: b }, { Transactional: true }));
            var order = dictionary.get('Order');
            r.push(order.getStatus(), b.getStatus(), ats(A), LIST.getRecord(A).getStockLevel().getValue());
            r.push(pipelet('order.GetOrder', { OrderNo: order.getDocumentNo() }), dictionary.get('Order').equals(order));
            r.concat([pipelet('order.FailOrder', { Order: order }), order.getStatus(), ats(A), ats(B)]).join(' ');
            """));
    }

    @Test
    void basketBeyondStockTakesErrorExitsAndLeavesNoOrder()
    {
        // Eleven of A exceeds the 10 in stock, so reserve, create and GetOrder all take exit 2,
        // and A's ATS stays 10.
        assertEquals("2 2 2 10 0", run("""
            login('bob');
            var b = basket(A, 11);
            [pipelet('order.ReserveInventoryForOrder', { Basket: b }),
                pipelet('order.CreateOrder', { Basket: b, OrderNo: 'o' + ID }, { Transactional: true }),
                pipelet('order.GetOrder', { OrderNo: 'o' + ID }), ats(A), b.getStatus()].join(' ');
            """));
    }

    @Test
    void createOrder2GivesCreatedOrderHoldingStock()
    {
        // The first order takes 4 of B, so ATS goes from 20 to 16. The second customer has a fresh
        // basket, and 17 exceeds the 16 left, so the second order takes exit 2 and ATS stays 16.
        assertEquals("1 0 16 2 16", run("""
            login('cy');
            var r = [pipelet('order.CreateOrder2', { Basket: basket(B, 4) }), dictionary.get('Order').getStatus(), ats(B)];
            login('cz');
            r.concat([pipelet('order.CreateOrder2', { Basket: basket(B, 17) }), ats(B)]).join(' ');
            """));
    }

    @Test
    void updateStockLevelReservesBundlePartsTimesQuantity()
    {
        // Two bundles take 1×2 of A and 2×2 of B, giving ATS 8, 16 and 3 for A, B and K. Nine of A
        // then exceeds the 8 left, takes exit 2, and leaves A at 8. The replace strips ".0" from
        // figures that print as decimals.
        assertEquals("1 8 16 3 2 8", run("""
            var P = Packages.com.dralelor.beehive.xcs.capi.product.Product, r = [];
            r.push(pipelet('order.UpdateStockLevel', { Product: P.getProduct(K), Quantity: 2 }), ats(A), ats(B), ats(K));
            r.concat([pipelet('order.UpdateStockLevel', { Product: P.getProduct(A), Quantity: 9 }), ats(A)]).join(' ');
            """).replace(".0", ""));
    }

    @Test
    void giftCertificatePipelets()
    {
        // A lookup by an unknown ID takes exit 2. With Amount removed from the dictionary, the
        // create throws, and its message is what the script records.
        assertEquals("1 1 25.5 2 Mandatory input parameter 'Amount' not available in pipeline dictionary.", run("""
            var r = [pipelet('order.CreateGiftCertificate', { Amount: 25.5, RecipientEmail: 'e@example.com', OrderNo: ID })];
            r.push(pipelet('order.GetGiftCertificate', { GiftCertificateID: dictionary.get('GiftCertificate').getId() }),
                dictionary.get('GiftCertificate').getAmount().getValue(), pipelet('order.GetGiftCertificate', { GiftCertificateID: 'x' + ID }));
            dictionary.remove('Amount');
            try { pipelet('order.CreateGiftCertificate', {}); } catch (e) { r.push(e.javaException.getMessage()); }
            r.join(' ');
            """));
    }

    @Test
    void giftCertificateMgr()
    {
        // toPlainString keeps 10.1 as written. A zero amount throws, and the script records the
        // exception's message.
        assertEquals("10.1 1 true true true Amount shouldn't be negative or zero", run("""
            var GM = dw.order.GiftCertificateMgr, gc = GM.createGiftCertificate(10.1), mine = GM.createGiftCertificate(20, 'g' + ID);
            var r = [gc.getAmount().__impl().getValue().toPlainString(), gc.getStatus(), mine.getGiftCertificateCode() == 'g' + ID,
                GM.getGiftCertificateByCode('g' + ID).getMerchantID() == mine.getMerchantID(),
                GM.getGiftCertificateByMerchantID(gc.getMerchantID()).getGiftCertificateCode() == gc.getGiftCertificateCode()];
            try { GM.createGiftCertificate(0); } catch (e) { r.push(e.javaException.getMessage()); }
            r.join(' ');
            """));
    }

    @Test
    void basketMgr()
    {
        // One customer's basket UUID stays stable and belongs to that customer; after another
        // customer logs in, getBasket returns null for that UUID. Once an agent logs in on behalf
        // of the first customer, the agent basket is ordered. A basket rebuilt from that order
        // holds A and is still an agent basket. After FailOrder, rebuilding again throws
        // ORDER_NOT_EDITABLE.
        assertEquals("true true null true true 1 true true ORDER_NOT_EDITABLE", run("""
            var ann = login('dee'), uuid = BM.getCurrentOrNewBasket().__impl().getUUID();
            var r = [BM.getCurrentOrNewBasket().__impl().getUUID() == uuid, BM.getBasket(uuid).__impl().getCustomer().equals(ann)];
            login('eve');
            r.push(String(BM.getBasket(uuid)));
            pipelet('customer.LoginAgentUser', { Login: 'csr', Password: 'Agent-2026!' });
            pipelet('customer.LoginOnBehalfCustomer', { Customer: ann });
            var agent = BM.createAgentBasket(ann);
            agent.createProductLineItem(A, 1, agent.getDefaultShipment());
            r.push(agent.isAgentBasket(), agent.getCustomer().equals(ann), pipelet('order.CreateOrder2', { Basket: agent }));
            var order = dictionary.get('Order'), edit = BM.createBasketFromOrder(order, null).__impl();
            r.push(edit.getProductLineItems().get(0).getProductID() == A, edit.isAgentBasket());
            pipelet('order.FailOrder', { Order: order });
            try { BM.createBasketFromOrder(order, null); } catch (e) { r.push(e.javaException.getErrorCode()); }
            r.join(' ');
            """));
    }

    @Test
    void inventoryRecordFiguresBeforeAndAfterReservation()
    {
        // fig prints allocation, stock level and ATS for A: 10 10 10 at the start, 10 10 7 after
        // reserving 3, and 10 7 7 once the order is created.
        assertEquals("inventory 10 10 10 | 10 10 7 | 10 7 7", run("""
            function fig() { var r = LIST.getRecord(A); return [r.getAllocation(), r.getStockLevel(), r.getATS()]
                .map(function (q) { return q.getValue(); }).join(' '); }
            login('fay');
            var b = basket(A, 3), r = [LIST.getID(), fig()];
            pipelet('order.ReserveInventoryForOrder', { Basket: b });
            r.push('|', fig());
            pipelet('order.CreateOrder', { Basket: b });
            r.concat(['|', fig()]).join(' ');
            """));
    }
}

/*
 * Runs payment, shipping, tax and shipping-order scripts against the site's configured data. A
 * one-time setup creates an RSA key store with keytool and imports catalog, prices and stock
 * through impex pipelets. Each test then runs a script prefixed with helpers that create logged-in
 * customers, orders and a job configuration. Order numbers, codes and job IDs carry a fresh suffix
 * per run, while product IDs share one suffix for the class, so repeated runs do not collide in
 * the shared store.
 */
package dw.order;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.ScriptHost;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Payment, shipping, tax and shipping orders, run as the start runs scripts, on the site data file's
 * methods, tax table and preferences. The products p and q (price 20 and 4.50) are imported once
 * with stock; ORDER(no, product, quantity, ...) places an order of a new customer.
 */
class PaymentShippingTaxTest
{
    @TempDir
    static Path folder;

    /**
     * Every product and price-book ID ends in this class-wide suffix, so each test's script finds
     * the products imported once.
     */
    private static final String ID = UUID.randomUUID().toString().substring(0, 8);

    private final ScriptHost host = new ScriptHost("PaymentShippingTaxTest");

    @BeforeAll
    static void catalogAndKeyStore() throws Exception
    {
        // The impex pipelets are expected to read their files from this folder, and the encryption
        // call to find the key store through the two properties that follow.
        System.setProperty("dralelor.impexDir", folder.toString());
        System.setProperty("dralelor.keystore", folder.resolve("keys.p12").toString());
        System.setProperty("dralelor.keystorePassword", "store-pass");
        // keytool from the running JDK creates an RSA key pair with alias shop in the .p12 file;
        // orderPaymentInstruments later decrypts with its private key. Exit code 0 shows keytool
        // succeeded.
        assertEquals(0, new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair",
            "-alias", "shop", "-keyalg", "RSA", "-dname", "CN=shop", "-keystore", folder.resolve("keys.p12").toString(),
            "-storepass", "store-pass").inheritIO().start().waitFor());
        // Catalog file c holds both products and a price book for site Shop in EUR with a price
        // for each.
        Files.writeString(folder.resolve("c"), "<records><record domain='x' kind='Product' id='p" + ID + "'/><record domain='x' kind='Product' id='q"
            + ID + "'/><record domain='x' kind='PriceBook' id='b" + ID + "'><Sites>Shop</Sites><Currency>EUR</Currency><Prices>p" + ID
            + ":20, q" + ID + ":4.50</Prices></record></records>");
        // Inventory file i holds the list inventory with an allocation of 100 for each product.
        Files.writeString(folder.resolve("i"), "<records><record domain='x' kind='InventoryList' id='inventory'/>"
            + "<record domain='x' kind='InventoryRecord' id='p" + ID + "'><ListID>inventory</ListID><ProductID>p" + ID
            + "</ProductID><Allocation>100</Allocation></record><record domain='x' kind='InventoryRecord' id='q" + ID
            + "'><ListID>inventory</ListID><ProductID>q" + ID + "</ProductID><Allocation>100</Allocation></record></records>");
        // The method is static, so a fresh instance runs the imports; each import pipelet is
        // expected to give 1.
        assertEquals("1 1", new PaymentShippingTaxTest().run("[pipelet('impex.ImportCatalog', { File: 'c', ImportMode: 'MERGE' }),"
            + " pipelet('impex.ImportInventoryLists', { File: 'i', ImportMode: 'MERGE' })].join(' ')"));
    }

    private String run(String script)
    {
        // This per-run id becomes the script's ID for order numbers, gift certificate codes and
        // the job; P and Q instead take the class-wide ID of the imported products.
        String id = UUID.randomUUID().toString().substring(0, 8);
        // customer creates a customer with a random login and logs it in; when trusted is set, it
        // appends the login to the space-separated Customers of the Trusted group. ORDER reads
        // product and quantity pairs after the order number, adds them to the current basket's
        // default shipment, creates order no+ID through a pipelet, and takes the order from the
        // pipelet dictionary.
        return String.valueOf(host.run("var ID = '" + id + "', P = 'p" + ID + "', Q = 'q" + ID + "';"
            + " var K = Packages.com.dralelor.kernel.Kernel.getInstance(), BM = K.getBean(Packages.dw.order.BasketMgrImpl);"
            + " var API = K.getBean(Packages.com.dralelor.core.script.capi.adapter.GenericAdapterFactory), H = Packages.com.dralelor.host;"
            + " var JC = new Packages.com.dralelor.beehive.core.internal.job.JobConfigurationPO(new H.Record('Sites-Shop-Site', 'Job', ID));"
            + " function ids(c) { var r = [], it = c.iterator(); while (it.hasNext()) r.push(it.next().getID()); return r.join(','); }"
            + " function customer(trusted) { var no = 'n' + Math.random(), c = dw.customer.CustomerMgr.createCustomer(no, 'pass-word-1', no);"
            + "   dw.customer.CustomerMgr.loginCustomer(no, 'pass-word-1', false);"
            + "   if (trusted) { var g = K.getBean(H.Store).get('Sites-Shop-Site', 'CustomerGroup', 'Trusted'); g.set('Customers', g.get('Customers') + ' ' + no); }"
            + "   return c; }"
            + " function ORDER(no) { customer(); var b = BM.getCurrentOrNewBasket().__impl();"
            + "   for (var i = 1; i < arguments.length; i += 2) b.createProductLineItem(arguments[i], arguments[i + 1], b.getDefaultShipment());"
            + "   pipelet('order.CreateOrder', { Basket: b, OrderNo: no + ID }); return dictionary.get('Order'); }\n" + script, "test"));
    }

    @Test
    void paymentMgr()
    {
        // A plain customer in DE at 999.99 is expected to lose INVOICE, a trusted one in US at 50
        // to lose QUICKPAY, and no customer to lose both. QuickPay's processor has a merchant ID
        // but no CreditCardRetries, and the credit card processor has 3.
        assertEquals("QuickPay null CREDIT_CARD,GIFT_CERTIFICATE,INVOICE,QUICKPAY | CREDIT_CARD,GIFT_CERTIFICATE,QUICKPAY"
            + " | CREDIT_CARD,GIFT_CERTIFICATE,INVOICE | CREDIT_CARD,GIFT_CERTIFICATE | Visa null M-4711 null 3", run("""
            var PM = dw.order.PaymentMgr, c = customer(), trusted = customer(true);
            [PM.getPaymentMethod('QUICKPAY').getName(), String(PM.getPaymentMethod('x')), ids(PM.getActivePaymentMethods()),
                '|', ids(PM.getApplicablePaymentMethods(c, 'DE', 999.99)), '|', ids(PM.getApplicablePaymentMethods(trusted, 'US', 50)),
                '|', ids(PM.getApplicablePaymentMethods(null, 'DE', 5)), '|', PM.getPaymentCard('Visa').getName(), String(PM.getPaymentCard('x')),
                PM.getPaymentMethod('QUICKPAY').getPaymentProcessor().getPreferenceValue('QuickPayMerchantID'),
                String(PM.getPaymentMethod('QUICKPAY').getPaymentProcessor().getPreferenceValue('CreditCardRetries')),
                PM.getPaymentMethod('CREDIT_CARD').getPaymentProcessor().getPreferenceValue('CreditCardRetries')].join(' ');
            """));
    }

    @Test
    void orderPaymentInstruments() throws Exception
    {
        String[] r = run("""
            var o = ORDER('pi', P, 1), pi = API.toAPI(o.createPaymentInstrument('CREDIT_CARD', 20));
            pi.setCreditCardNumber('4111111111111234'); pi.setCreditCardExpirationMonth(12); pi.setCreditCardExpirationYear(2020);
            var r = [pi.getMaskedCreditCardNumber(), pi.getCreditCardNumberLastDigits(), pi.isCreditCardExpired()];
            pi.setCreditCardExpirationYear(2999);
            r.push(pi.isCreditCardExpired());
            try { pi.getEncryptedCreditCardNumber('RSA', new dw.crypto.CertificateRef('x')); } catch (e) { r.push(e.javaException.getMessage()); }
            var GM = dw.order.GiftCertificateMgr, gc = GM.createGiftCertificate(30, 'g' + ID), gpi = API.toAPI(o.createPaymentInstrument('GIFT_CERTIFICATE', 25));
            gc.__impl().setStatus(1); gpi.setGiftCertificateCode('g' + ID);
            r.push(GM.redeemGiftCertificate(gpi).getCode(), gc.__impl().getBalance().getValue(), GM.redeemGiftCertificate(gpi).getCode(),
                pi.getEncryptedCreditCardNumber(dw.order.PaymentInstrument.ENCRYPTION_ALGORITHM_RSA, new dw.crypto.CertificateRef('shop')));
            r.join('|');
            """).split("\\|");
        // The same file, password and alias that keytool wrote in catalogAndKeyStore.
        KeyStore keys = KeyStore.getInstance(folder.resolve("keys.p12").toFile(), "store-pass".toCharArray());
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, (PrivateKey)keys.getKey("shop", "store-pass".toCharArray()));
        // RSA with PKCS#1 v1.5 padding gives a new ciphertext each time, so r[8] is decrypted with
        // the private key and replaced by its plain text before comparing. An expiry of 12/2020
        // counts as expired and 2999 does not. Redeeming 25 of the certificate's 30 leaves 5.0,
        // and a second redemption returns an error code instead of OK.
        assertEquals("************1234 1234 true false The key store holds no certificate x. OK 5.0 GIFTCERTIFICATE-110 4111111111111234",
            String.join(" ", r).replace(r[8], new String(rsa.doFinal(Base64.getDecoder().decode(r[8])), StandardCharsets.UTF_8)));
    }

    @Test
    void shippingMgr()
    {
        // Trusted appears only once a trusted customer is logged in. Standard costs 4.90 at 30 and
        // nothing at 60, and the basket follows that: 20 of P gives 4.90, adding 2 more reaches 60
        // and gives 0, and switching to Express gives 9.90.
        assertEquals("Express,Standard Express,Standard,Trusted Standard 4.90 0 4.90 0 9.90", run("""
            var SM = dw.order.ShippingMgr, r = [ids(SM.getAllShippingMethods())];
            customer(true);
            r.push(ids(SM.getAllShippingMethods()), SM.getDefaultShippingMethod().getID());
            [30, 60].forEach(function (v) { r.push(SM.getShippingCost(SM.getDefaultShippingMethod(),
                API.toAPI(new Packages.com.dralelor.beehive.foundation.quantity.Money('EUR', String(v)))).__impl().getValue()); });
            var b = BM.getCurrentOrNewBasket(), s = b.__impl().getDefaultShipment();
            [1, 2].forEach(function (n) { b.__impl().createProductLineItem(P, n, s); SM.applyShippingCost(b); r.push(s.getAttribute('ShippingCost')); });
            s.setAttribute('ShippingMethodID', 'Express');
            SM.applyShippingCost(b);
            r.concat(s.getAttribute('ShippingCost')).join(' ');
            """));
    }

    @Test
    void taxMgr()
    {
        // DE with state BY maps to DE, and FR has no jurisdiction. TaxExempt gives 0 even for
        // jurisdiction x, while an unknown class, or reduced, which has no rate in US-CA, gives
        // null.
        assertEquals("US-CA DE null 0.19 0.0725 0 null null 1", run("""
            var TM = dw.order.TaxMgr;
            function at(country, state) { var l = new dw.order.ShippingLocation(); l.setCountryCode(country); l.setStateCode(state); return l; }
            [TM.getTaxJurisdictionID(at('US', 'CA')), TM.getTaxJurisdictionID(at('DE', 'BY')), String(TM.getTaxJurisdictionID(at('FR'))),
                TM.getTaxRate('standard', 'DE'), TM.getTaxRate('standard', 'US-CA'), TM.getTaxRate('TaxExempt', 'x'),
                String(TM.getTaxRate('x', 'DE')), String(TM.getTaxRate('reduced', 'US-CA')), TM.getTaxationPolicy()].join(' ');
            """));
    }

    @Test
    void createShippingOrdersAndWorkOnOne()
    {
        // With DocumentNo desc, b is handled first, so a's shipping order gets the higher number.
        // A second run for a creates none, and the job description gains one line per run, whose
        // first 20 characters are cut here. An unknown method x, or an InvoiceNumber with no
        // invoice behind it, yields null. Moving 1 of 3 Q adds a second item to so2 and leaves 2
        // in so1. Moving 10 fails, and a query with = = fails to parse, so the pipelet gives 2.
        assertEquals("1 2 orders processed, 2 shipping orders created, 0 orders failed | true CONFIRMED Standard null null null"
            + " | 1 0 shipping orders created, 0 orders failed | WAREHOUSE true true null | 2 2 1 2 Cannot move 10 | 2 Unexpected '=' in query.", run("""
            var o1 = ORDER('a', P, 2, Q, 3), o2 = ORDER('b', P, 1), r = [];
            r.push(pipelet('ordercenter.CreateShippingOrders', { JobConfiguration: JC, QueryString: "DocumentNo = 'a" + ID + "' OR DocumentNo = 'b" + ID + "'",
                SortString: 'DocumentNo desc' }), JC.getDescription());
            var so1 = API.toAPI(o1.getShippingOrders().get(0)), so2 = API.toAPI(o2.getShippingOrders().get(0));
            so1.__impl().getRecord().set('InvoiceNumber', 'x');
            so2.setShippingMethodID('x');
            r.push('|', so1.getShippingOrderNumber() > so2.getShippingOrderNumber(), so1.getStatus().getValue(), so1.getShippingMethod().getID(),
                String(so2.getShippingMethod()), String(so1.getInvoice()), String(so1.getShippingAddress_2()), '|',
                pipelet('ordercenter.CreateShippingOrders', { JobConfiguration: JC, QueryString: "DocumentNo = 'a" + ID + "'" }), JC.getDescription().split('\\n')[1].substring(20));
            so1.setStatusWarehouse();
            var invoice = so1.createInvoice();
            so1.addTrackingInfo('t1');
            r.push('|', so1.getStatus().getValue(), so1.getInvoice().getInvoiceNumber() == invoice.getInvoiceNumber(), so1.getTrackingInfo('t1') != null, String(so1.getTrackingInfo('t2')));
            var it = so1.getItems().iterator(), item = it.next().getItem();
            if (item.__impl().getProductID() != Q) item = it.next().getItem();
            var one = API.toAPI(new Packages.com.dralelor.beehive.foundation.quantity.Quantity(java.math.BigDecimal.ONE, null));
            var moved = so2.createShippingOrderItem(item, one);
            r.push('|', so2.getItems().__impl().size(), so1.getItems().__impl().size(), moved.getItem().__impl().getQuantity(), item.__impl().getQuantity());
            try { so2.createShippingOrderItem(item, API.toAPI(new Packages.com.dralelor.beehive.foundation.quantity.Quantity(java.math.BigDecimal.TEN, null)), false); }
            catch (e) { r.push(e.javaException.getMessage().substring(0, 14)); }
            r.concat(['|', pipelet('ordercenter.CreateShippingOrders', { JobConfiguration: JC, QueryString: 'DocumentNo = = 1' }),
                JC.getDescription().split('\\n')[2]]).join(' ');
            """));
    }

    @Test
    void shippingOrderStatusAndReturnFeeds() throws Exception
    {
        // The status feed has the real number with tracking t9, a comment that is skipped, an
        // unknown number and a LOST status, giving 1 imported, 2 failed and pipelet result 2. The
        // return feed asks for 2 Q twice and 1 P; the second Q line fails, since 2 more would pass
        // the 3 ordered, so the returned quantities are 1 and 2. A second ReturnImport imports
        // nothing and gives 1.
        assertEquals("2 SHIPPED t9 true SHIPPED | 2 1 2 | 1 shipping order lines imported, 2 failed | 2 return lines imported, 1 failed"
            + " | 1 0 return lines imported, 0 failed", run("""
            var o = ORDER('f', P, 2, Q, 3), F = java.nio.file.Files, dir = java.nio.file.Path.of(java.lang.System.getProperty('dralelor.impexDir'), 'feeds');
            pipelet('ordercenter.CreateShippingOrders', { JobConfiguration: JC, QueryString: "DocumentNo = 'f" + ID + "'" });
            var so = o.getShippingOrders().get(0), r = [];
            F.createDirectories(dir.resolve('shippingorders'));
            F.writeString(dir.resolve('shippingorders/s' + ID), so.getShippingOrderNumber() + ',SHIPPED,t9\\n# a comment\\nx' + ID + ',SHIPPED\\n' + so.getShippingOrderNumber() + ',LOST\\n');
            r.push(pipelet('ordercenter.UpdateShippingOrders', { JobConfiguration: JC }), so.getStatus(), so.getTrackingInfos().asMap().keySet().iterator().next(),
                so.getShipDate() != null, o.getAttribute('ShippingStatus'), '|');
            F.createDirectories(dir.resolve('returns'));
            F.writeString(dir.resolve('returns/r' + ID), 'f' + ID + ',' + Q + ',2\\nf' + ID + ',' + Q + ',2\\nf' + ID + ',' + P + ',1\\n');
            r.push(pipelet('ordercenter.ReturnImport', { JobConfiguration: JC }));
            for (var i = 0, items = o.getProductLineItems(), back = {}; i < items.size(); i++) back[items.get(i).getProductID()] = items.get(i).getAttribute('ReturnedQuantity');
            r.push(back[P], back[Q]);
            r.concat(['|', JC.getDescription().split('\\n').slice(1).join(' | '), '|', pipelet('ordercenter.ReturnImport', { JobConfiguration: JC }),
                JC.getDescription().split('\\n')[3]]).join(' ');
            """));
    }
}

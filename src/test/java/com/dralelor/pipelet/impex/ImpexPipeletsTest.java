/*
 * Runs the impex pipelets through a script host on files in a temporary folder, then reads the
 * Store bean to check the records that were written. Imports are fed either XML built by the
 * records and record helpers or raw CSV text. Exports write under the same folder; the test parses
 * them back with Store.load and feeds them to the matching import. Failures show as exit 2, with
 * an ImpexStatus code in the dictionary's Status. Each test gets a new host and a new random id,
 * while the temporary folder is shared by the whole class.
 */
package com.dralelor.pipelet.impex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.xcs.capi.library.LibraryMgr;
import com.dralelor.component.foundation.customer.CustomerImpl;
import com.dralelor.component.impex.capi.common.ActiveDataCSVStatistics;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.host.Record;
import com.dralelor.host.ScriptHost;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Runs the impex pipelets as the start does, on files in a temporary impex folder.
 */
class ImpexPipeletsTest
{
    /**
     * This site domain is where site-level records land, and the export test uses it as the
     * default domain.
     */
    private static final String SITE = "Sites-Shop-Site";

    @TempDir
    static Path impex;

    private ScriptHost host;
    private PipelineDictionary dict;
    private Store store;
    private String id;

    @BeforeAll
    static void impexFolder()
    {
        // The static temp folder is injected before this method runs; setting the property before
        // any host is created makes pipelets resolve File names inside that folder.
        System.setProperty("dralelor.impexDir", impex.toString());
    }

    @BeforeEach
    void openRequest()
    {
        host = new ScriptHost("ImpexPipeletsTest");
        dict = host.getDictionary();
        store = Beans.getBean(Store.class);
        id = UUID.randomUUID().toString();
    }

    /**
     * Inputs alternate between name and value; an odd count makes inputs[i + 1] go past the end of
     * the array and throw.
     */
    private int run(String pipelet, Object... inputs) throws Exception
    {
        Map<String, Object> values = new java.util.HashMap<>();
        for (int i = 0; i < inputs.length; i += 2)
        {
            values.put((String)inputs[i], inputs[i + 1]);
        }
        return host.pipelet("impex." + pipelet, values, Map.of());
    }

    /**
     * The random name keeps files apart in the shared folder. The name is returned relative to
     * that folder, which is how the pipelets take File.
     */
    private static String file(String content) throws IOException
    {
        String name = UUID.randomUUID() + ".txt";
        Files.writeString(impex.resolve(name), content);
        return name;
    }

    private static String records(String... records)
    {
        return "<records>" + String.join("", records) + "</records>";
    }

    /**
     * Every record carries domain "x"; the parameterized import test asserts that the record still
     * lands in the pipelet's own domain.
     */
    private static String record(String kind, String id, String values)
    {
        return "<record domain=\"x\" kind=\"" + kind + "\" id=\"" + id + "\">" + values + "</record>";
    }

    private String code()
    {
        // This cast assumes the last impex run left an ImpexStatus under Status.
        return ((ImpexStatus)dict.get("Status")).getCode();
    }

    /**
     * Each row pairs an import pipelet with the Store domain its records are expected to land in;
     * for example, ImportCatalog goes to "Sites" and ImportCustomerList goes to "Shop".
     */
    @ParameterizedTest
    @CsvSource({ "ImportCatalog, Sites", "ImportInventoryLists, Sites", "ImportCustomerList, Shop",
        "ImportCustomerGroups, " + SITE, "ImportCustomObjects, " + SITE, "ImportCoupons, " + SITE,
        "ImportGiftCertificates, " + SITE, "ImportABTests, " + SITE, "ImportCampaigns, " + SITE })
    void importPutsTheFilesRecordsIntoThePipeletsDomain(String pipelet, String domain) throws Exception
    {
        assertEquals(1, run(pipelet, "File", file(records(record("Thing", id, "<Size>3</Size>"))), "ImportMode", "REPLACE"));
        // Child elements of a record become its values, with element text kept as a string, so
        // Size comes back as "3".
        assertEquals(Map.of("Size", "3"), store.get(domain, "Thing", id).getValues());
    }

    @Test
    void importedCustomerIsFoundByGetCustomer() throws Exception
    {
        // The customer, its profile and its two addresses are linked only through the ProfileID
        // and CustomerID values.
        String customer = record("Customer", id, "<Login>" + id + "</Login><ProfileID>p" + id + "</ProfileID>")
            + record("Profile", "p" + id, "<CustomerID>" + id + "</CustomerID><FirstName>Ann</FirstName>")
            + record("Address", "a" + id, "<CustomerID>" + id + "</CustomerID><City>Berlin</City>")
            + record("Address", "b" + id, "<CustomerID>" + id + "</CustomerID><City>Potsdam</City>");
        assertEquals(1, run("ImportCustomers", "File", file(records(customer)), "ImportMode", "MERGE"));
        assertEquals(1, host.pipelet("customer.GetCustomer", Map.of("Login", id), Map.of()));
        assertEquals("Ann", ((CustomerImpl)dict.get("Customer")).getProfile().getRecord().get("FirstName"));
        // RemoveCustomerAddress removes one of the imported customer's addresses; the other stays
        assertEquals("1 Potsdam", host.run("""
            var book = dw.customer.CustomerMgr.getCustomerByLogin('%s').getAddressBook();
            function addresses() { var r = [], it = book.getAddresses().iterator(); while (it.hasNext()) r.push(it.next()); return r; }
            var berlin = addresses().filter(function (a) { return a.getAttribute('City') == 'Berlin'; })[0];
            pipelet('customer.RemoveCustomerAddress', { Address: berlin }) + ' '
                + addresses().map(function (a) { return a.getAttribute('City'); }).join(',');""".formatted(id), "addresses"));
    }

    @Test
    void importContentGoesIntoTheLibrarysDomain() throws Exception
    {
        // The content library is looked up in the organization domain by the name "SharedLibrary",
        // and its records are expected under a domain of that same name.
        Object library = Beans.getBean(LibraryMgr.class).getLibrary(Beans.getBean(DomainMgr.class).getOrganizationDomain(),
                        "SharedLibrary");
        assertEquals(1, run("ImportContent", "File", file(records(record("Content", id, ""))), "ImportMode", "MERGE",
                        "Library", library));
        assertTrue(store.get("SharedLibrary", "Content", id) != null);
    }

    @Test
    void importCampaignsTakesOnlyReplace() throws Exception
    {
        // MERGE is refused with an unsupported-mode code, and nothing is stored for the campaign.
        assertEquals(2, run("ImportCampaigns", "File", file(records(record("Campaign", id, ""))), "ImportMode", "MERGE"));
        assertEquals("IMPEX_UNSUPPORTED_MODE_ERROR", code());
        assertNull(store.get(SITE, "Campaign", id));
    }

    @Test
    void importActiveDataReadsCsv() throws Exception
    {
        // The CSV header names ID first, then the attributes; the empty views field on the data
        // row is not stored, so only sales appears in the values.
        assertEquals(1, run("ImportActiveData", "File", file("ID,sales,views\n" + id + ",5,\n"), "ImportMode", "MERGE"));
        assertEquals(Map.of("sales", "5"), store.get(SITE, "ActiveData", id).getValues());
    }

    /**
     * Each row gives the export pipelet, the record kind, the import that should read the file
     * back, and the domain. A blank import means only the export is checked; a blank domain
     * arrives as null and falls back to SITE.
     */
    @ParameterizedTest
    @CsvSource({ "ExportABTests, ABTest, ImportABTests,", "ExportCoupons, Coupon, ImportCoupons,",
        "ExportCustomObjects, ImpexNote, ImportCustomObjects,", "ExportCustomObjects, ImpexOrgNote, ImportCustomObjects, Sites",
        "ExportCustomerGroups, CustomerGroup, ImportCustomerGroups,",
        "ExportGiftCertificates, GiftCertificate, ImportGiftCertificates,", "ExportPromotions, Promotion, ImportCampaigns,",
        "ExportProductLists, ProductList,,", "ExportSlots, Slot,,", "ExportPriceAdjustmentLimits, PriceAdjustmentLimit,,",
        "ExportShippingMethods, ShippingMethod,,", "ExportSourceCodes, SourceCodeGroup,,", "ExportTaxTable, TaxRate,," })
    void exportWritesTheStoresRecordsAndImportsAgain(String export, String kind, String reimport, String domain) throws Exception
    {
        domain = domain == null ? SITE : domain;
        Record record = new Record(domain, kind, id);
        // The ampersand must survive XML escaping, because the file is parsed back and compared
        // value by value.
        record.set("Name", "a & b");
        store.put(record);
        String name = "out/" + id + ".xml";
        assertEquals(1, run(export, "File", name));
        try (var in = Files.newInputStream(impex.resolve(name)))
        {
            assertTrue(Store.load(in).stream().anyMatch(r -> r.getID().equals(id) && r.getValues().equals(record.getValues())));
        }
        if (reimport != null)
        {
            // After the record is removed, the reimport gets no File input; it reads the File that
            // the export run left in the dictionary.
            store.remove(record);
            assertEquals(1, run(reimport, "ImportMode", "REPLACE"));
            assertEquals(record.getValues(), store.get(domain, kind, id).getValues());
        }
        if ("ImportCustomObjects".equals(reimport))
        {
            // Custom objects must also be visible through the script API after the reimport, not
            // only in the Store.
            assertEquals(true, host.run("dw.object.CustomObjectMgr.getCustomObject('" + kind + "', '" + id + "') != null", "found"));
        }
    }

    @Test
    void missingOrOutsideFileTakesTheErrorPath() throws Exception
    {
        // Without File, the pipelet takes the error exit with a missing-parameter code.
        assertEquals(2, run("ImportCoupons", "ImportMode", "MERGE"));
        assertEquals("IMPEX_MISSING_PARAMETER_ERROR", code());
        // A path that leaves the impex folder takes the error exit with a file code, and no file
        // is written next to the folder.
        assertEquals(2, run("ExportCoupons", "File", "../coupons.xml"));
        assertEquals("IMPEX_FILE_ERROR", code());
        assertTrue(Files.notExists(impex.resolveSibling("coupons.xml")));
    }

    @Test
    void validateXMLFileCountsErrors() throws Exception
    {
        assertEquals(1, run("ValidateXMLFile", "Schema", "records.xsd", "File", file(records(record("A", "1", "<B/>")))));
        assertEquals(0, dict.get("ErrorCount"));
        // Schema is still in the dictionary from the first run. This document yields two counted
        // errors, and the log file named in LogFileName under the "log" subfolder contains ERROR.
        assertEquals(1, run("ValidateXMLFile", "File", file("<records><record kind=\"A\"/><other/></records>")));
        assertEquals(2, dict.get("ErrorCount"));
        assertTrue(Files.readString(impex.resolve("log").resolve((String)dict.get("LogFileName"))).contains("ERROR"));
        // Unlike the export above, validation throws on a path outside the folder instead of
        // taking exit 2.
        assertThrows(PipeletExecutionException.class, () -> run("ValidateXMLFile", "File", "../a.xml"));
    }

    @Test
    void validateActiveDataFileCountsErrorsAndWarnings() throws Exception
    {
        assertEquals(1, run("ValidateActiveDataFile", "File", file("ID,sales\na,1\nb,2\n")));
        assertEquals(0, dict.get("ErrorCount"));
        assertEquals(2, ((ActiveDataCSVStatistics)dict.get("Statistics")).getRecordCount());
        // The short "b" row and the repeated "a" ID yield one error and one warning between them,
        // and only one record is counted.
        assertEquals(1, run("ValidateActiveDataFile", "File", file("ID,sales\na,1\nb\na,3\n")));
        assertEquals(1, dict.get("ErrorCount"));
        assertEquals(1, dict.get("WarningCount"));
        assertEquals(1, ((ActiveDataCSVStatistics)dict.get("Statistics")).getRecordCount());
        // A file that does not exist takes exit 2 rather than throwing.
        assertEquals(2, run("ValidateActiveDataFile", "File", "missing.csv"));
    }
}

/*
 * Runs content, cache and replication pipelets on a shared ScriptHost and checks the result each
 * run returns, along with what it leaves in the host's dictionary or in the Store. Every test tags
 * its records with a random id, so that records from other runs in the store do not match.
 */
package com.dralelor.pipelet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.xcs.capi.library.Content;
import com.dralelor.beehive.xcs.capi.library.LibraryMgr;
import com.dralelor.host.Record;
import com.dralelor.host.ScriptHost;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * GetContent on imported content, InvalidateWebCache, and TriggerReplication with GetReplicationStatus.
 */
class ContentCacheReplicationTest
{
    private static final String SITE = "Sites-Shop-Site";

    /**
     * One host per test instance; its dictionary holds the outputs that code() and the assertions
     * read after each run.
     */
    private final ScriptHost host = new ScriptHost("ContentCacheReplicationTest");
    private final Store store = Beans.getBean(Store.class);
    /**
     * A fresh UUID for each test instance keeps the record IDs of this test apart from anything
     * else in the store.
     */
    private final String id = UUID.randomUUID().toString();

    /**
     * Returns the pipelet's result number. These tests expect 1 on success and 2 when the call
     * fails or finds nothing.
     */
    private int run(String pipelet, Map<String, ?> inputs, Map<String, ?> config) throws Exception
    {
        return host.pipelet(pipelet, inputs, config);
    }

    private String code()
    {
        // The code of the Status that the last run put into the dictionary.
        return ((dw.system.Status)host.getDictionary().get("Status")).getCode();
    }

    @Test
    void getContentGivesOnlyOnlineContentOfTheImportedLibrary(@TempDir Path impex) throws Exception
    {
        // Points the import at the temporary directory, where content.xml is written next.
        System.setProperty("dralelor.impexDir", impex.toString());
        // Writes one online and one offline Content record, both tagged with the id.
        Files.writeString(impex.resolve("content.xml"), "<records><record kind=\"Content\" id=\"on" + id
            + "\"><Online>true</Online></record><record kind=\"Content\" id=\"off" + id + "\"><Online>false</Online></record></records>");
        Object library = Beans.getBean(LibraryMgr.class).getLibrary(Beans.getBean(DomainMgr.class).getOrganizationDomain(), "SharedLibrary");
        assertEquals(1, run("impex.ImportContent", Map.of("File", "content.xml", "ImportMode", "MERGE", "Library", library), Map.of()));
        assertEquals(1, run("content.GetContent", Map.of("ContentID", "on" + id), Map.of()));
        assertEquals("on" + id, ((Content)host.getDictionary().get("Content")).getUUID());
        // Offline content gives 2, the same as an ID that matches no record.
        assertEquals(2, run("content.GetContent", Map.of("ContentID", "off" + id), Map.of()));
        assertEquals(2, run("content.GetContent", Map.of("ContentID", "none" + id), Map.of()));
    }

    /**
     * IDs of the page cache entries of SITE, sorted so the lists compare by their contents.
     */
    private List<String> cached()
    {
        return store.list(SITE, "PageCacheEntry").stream().map(Record::getID).sorted().toList();
    }

    @Test
    void invalidateWebCacheEmptiesTheConfiguredCachesOfTheChosenSites() throws Exception
    {
        for (String partition : List.of("a", "b"))
        {
            Record page = new Record(SITE, "PageCacheEntry", partition + id);
            page.set("Partition", partition);
            store.put(page);
        }
        store.put(new Record(SITE, "StaticCacheEntry", id));
        // "no" is given in place of "true", and the test expects the static entry to survive the
        // runs below.
        Map<String, String> pageOnly = Map.of("InvalidatePageCache", "true", "InvalidateStaticCache", "no");
        // Limited to partition "a", so only the entry "a"+id goes.
        assertEquals(1, run("util.InvalidateWebCache", Map.of("PageCachePartitionIDs", "a"), pageOnly));
        assertEquals(List.of("b" + id), cached());
        // Another site's ID leaves SITE untouched, even with both caches switched on.
        assertEquals(1, run("util.InvalidateWebCache", Map.of("SiteID", "Elsewhere"), Map.of("InvalidatePageCache", "true", "InvalidateStaticCache", "true")));
        assertEquals(List.of("b" + id), cached());
        // Removed so that the partition filter from the first run does not carry into this one
        // through the shared dictionary.
        host.getDictionary().remove("PageCachePartitionIDs");
        // "TRUE" in capitals still switches on the static cache, as the last assertion expects.
        assertEquals(1, run("util.InvalidateWebCache", Map.of("SiteID", "ALL"), Map.of("InvalidatePageCache", "true", "InvalidateStaticCache", "TRUE")));
        assertEquals(List.of(), cached());
        assertEquals(List.of(), store.list(SITE, "StaticCacheEntry"));
    }

    @Test
    void triggeredReplicationIsFoundByItsProcessID() throws Exception
    {
        // Without a ReplicationConfiguration input, the pipelet fails with code
        // REPLICATION_MISSING_CONFIGURATION.
        assertEquals(2, run("replication.TriggerReplication", Map.of("TargetSystemID", "production"), Map.of()));
        assertEquals("REPLICATION_MISSING_CONFIGURATION", code());
        assertEquals(1, run("replication.TriggerReplication", Map.of("ReplicationConfiguration", Map.of("libraries", List.of("SharedLibrary"))), Map.of()));
        // Given no inputs of its own, the status lookup depends on what the trigger run left in
        // the dictionary.
        assertEquals(1, run("replication.GetReplicationStatus", Map.of(), Map.of()));
        assertEquals("FINISHED", ((dw.system.Status)host.getDictionary().get("Status")).getMessage());
    }
}

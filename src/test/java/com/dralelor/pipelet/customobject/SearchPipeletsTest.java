/*
 * Runs the custom object pipelets and query.SearchSystemObject inside scripts on one script host.
 * Each script returns a space- or comma-joined string, and that string is compared with the
 * expected one. A random ID is injected into every script, so type names and logins never clash
 * across tests or runs.
 */
package com.dralelor.pipelet.customobject;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.host.Record;
import com.dralelor.host.ScriptHost;
import com.dralelor.host.Store;
import com.dralelor.kernel.Kernel;

import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The custom object pipelets and SearchSystemObject, run as the start runs them.
 */
class SearchPipeletsTest
{
    private final ScriptHost host = new ScriptHost("SearchPipeletsTest");
    private final String id = UUID.randomUUID().toString();

    /**
     * Prepends the ID variable and a keys helper to the script. keys drains the SearchResult
     * iterator, maps each element through the given function, and joins the results with commas.
     * String.valueOf turns the script's result into a string for the comparison.
     */
    private String run(String script)
    {
        return String.valueOf(host.run("var ID = '" + id + "';"
            + " function keys(get) { var r = [], it = dictionary.get('SearchResult'); while (it.hasNext()) r.push(get(it.next())); return r.join(','); }\n"
            + script, "test"));
    }

    @Test
    void createAndSearchCustomObjects() throws Exception
    {
        // The object type and its size attribute are registered in the "Sites" domain before any
        // object of that type is created.
        Store store = Kernel.getInstance().getBean(Store.class);
        store.put(new Record("Sites", "ObjectTypeDefinition", "W" + id));
        store.put(new Record("Sites", "ObjectAttributeDefinition", "W" + id + ".size"));
        // Traced through the script: the three creates take exit 1, and the duplicate k1 takes
        // exit 2. That duplicate sets size 1 on k3, which is still the dictionary's CustomObject.
        // The search for size below 8, sorted descending, then finds k1 (size 5) and k3 (size 1),
        // a count of 2. The second search, without QueryString and SortString, finds all three
        // objects.
        assertEquals("1,1,1,2 2 k1,k3 3", run("""
            // the failed fourth create leaves k3 in the dictionary, whose size becomes 1
            var cfg = { CustomObjectType: 'W' + ID }, exits = [];
            [['k1', 5], ['k2', 9], ['k3', 7], ['k1', 1]].forEach(function (w) {
                exits.push(pipelet('customobject.CreateCustomObject', { Key: w[0] }, cfg));
                dictionary.get('CustomObject').setAttribute('size', w[1]);
            });
            pipelet('customobject.SearchCustomObject', { QueryString: 'custom.size < {1}', QueryParameter1: 8, SortString: 'custom.size desc' }, cfg);
            var found = [exits.join(','), dictionary.get('SearchResultCount'), keys(function (o) { return o.getUUID(); })];
            dictionary.remove('QueryString');
            dictionary.remove('SortString');
            pipelet('customobject.SearchCustomObject', {}, cfg);
            found.concat(dictionary.get('SearchResultCount')).join(' ');
            """));
        // Key is still in the dictionary from the script; removing it makes this create fail for
        // missing input.
        host.getDictionary().remove("Key");
        assertThrows(PipeletExecutionException.class,
                        () -> host.pipelet("customobject.CreateCustomObject", Map.of(), Map.of("CustomObjectType", "W" + id)));
    }

    @Test
    void searchSystemObjects()
    {
        // The three profiles get Group values ID+0, ID+1 and ID+2. So "group > ID+0", sorted
        // descending, matches c then b, a count of 2; each match is mapped to the first letter of
        // its customer's login.
        assertEquals("1 2 c,b", run("""
            ['a', 'b', 'c'].forEach(function (n, i) { dw.customer.CustomerMgr.createCustomer(n + ID, n + '-secret-1').getProfile().__impl()
                .setAttribute('Group', ID + i); });
            [pipelet('query.SearchSystemObject', { QueryString: 'group > {0}', QueryParameter0: ID + 0, SortString: 'group desc' },
                { ObjectType: 'Profile' }), dictionary.get('SearchResultCount'),
                keys(function (p) { return p.getCustomer().getRecord().get('Login').charAt(0); })].join(' ');
            """));
    }
}

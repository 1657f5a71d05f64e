/*
 * Checks the custom object script API against types registered afresh in the kernel's shared store
 * before each test. Each run first creates three objects of the type. It then checks lookups by
 * string and numeric key, queries with placeholders or a map, property enumeration, the rejection
 * of an undefined attribute, an object of the organization-scoped type, removal and an unknown
 * type.
 */
package dw.object;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.Record;
import com.dralelor.host.ScriptHost;
import com.dralelor.host.Store;
import com.dralelor.kernel.Kernel;

import java.util.UUID;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The custom object script API on a type of its own (T, with the attributes color and size) and
 * on the organization's type O.
 */
class CustomObjectMgrTest
{
    private final ScriptHost host = new ScriptHost("CustomObjectMgrTest");
    /**
     * A random suffix keeps these type names apart from other runs in the shared store; the
     * organization type uses the same name with O in front.
     */
    private final String type = "T" + UUID.randomUUID().toString().replace("-", "");

    @BeforeEach
    void types()
    {
        Store store = Kernel.getInstance().getBean(Store.class);
        // Only the O type gets a StorageScope value; T keeps the record's default.
        Record organizationType = new Record("Sites", "ObjectTypeDefinition", "O" + type);
        organizationType.set("StorageScope", "1");
        store.put(organizationType);
        store.put(new Record("Sites", "ObjectTypeDefinition", type));
        // Attributes are defined as records named type.attribute. weight is left out so the script
        // can check that it is rejected.
        for (String attribute : new String[] { type + ".color", type + ".size", "O" + type + ".text" })
        {
            store.put(new Record("Sites", "ObjectAttributeDefinition", attribute));
        }
    }

    private String run(String script)
    {
        // Every script starts with the objects keyed 'a', 7 and 'c' (red 3, blue 1, red 12). list
        // joins color and size for each object an iterator gives, such as red12.
        return String.valueOf(host.run("var COM = dw.object.CustomObjectMgr, T = '" + type + "';"
            + " function list(it) { var r = []; while (it.hasNext()) { var o = it.next(); r.push(o.custom.color + o.custom.size); } return r.join(','); }"
            + " [['a', 'red', 3], [7, 'blue', 1], ['c', 'red', 12]].forEach(function (w) {"
            + " var o = COM.createCustomObject(T, w[0]); o.custom.color = w[1]; o.custom.size = w[2]; });\n" + script, "test"));
    }

    @Test
    void customObjects()
    {
        // red AND size above 0, sorted by size desc, gives red12,red3, and the map query for red
        // sorted asc gives them reversed. Size 1 finds the blue object. getAllCustomObjects
        // promises no order, so its result is sorted as strings. Setting weight fails, and the
        // text is cut at 45 characters. Removing key 7 leaves a null lookup and 2 objects.
        assertEquals("T Profile | 3 blue null | red12,red3 | red3,red12 | blue | blue1,red12,red3 | [\"color\",\"size\"] true"
            + " | ReferenceError: Unknown dynamic property 'wei | in the organization | null 2 | Type does not exist: Gadget", run("""
            var r = [COM.describe(T).getID().charAt(0) + ' ' + dw.object.SystemObjectMgr.describe('Profile').getID(),
                [COM.getCustomObject(T, 'a').custom.size, COM.getCustomObject(T, 7).custom.color, String(COM.getCustomObject(T, 'x'))].join(' ')];
            var m = new dw.util.HashMap(), a = COM.getCustomObject(T, 'a');
            m.put('custom.color', 'red');
            r.push(list(COM.queryCustomObjects(T, 'custom.color = {0} AND custom.size > {1}', 'custom.size desc', 'red', 0)),
                list(COM.queryCustomObjects(T, m, 'custom.size asc')), COM.queryCustomObject(T, 'custom.size = {0}', 1).custom.color,
                list(COM.getAllCustomObjects(T)).split(',').sort().join(','), JSON.stringify(Object.keys(a.custom)) + ' ' + ('size' in a.custom));
            try { a.custom.weight = 5; } catch (e) { r.push(String(e).substring(0, 45)); }
            COM.createCustomObject('O' + T, 'n').custom.text = 'in the organization';
            r.push(COM.getCustomObject('O' + T, 'n').custom.text);
            COM.remove(COM.getCustomObject(T, 7));
            r.push(String(COM.getCustomObject(T, 7)) + ' ' + list(COM.getAllCustomObjects(T)).split(',').length);
            try { COM.createCustomObject('Gadget', 'g'); } catch (e) { r.push(e.javaException.getMessage()); }
            r.join(' | ');
            """));
    }
}

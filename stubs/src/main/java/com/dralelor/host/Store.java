// Host stand-in: the server's database, one in-memory store of records per domain and object kind.
// At boot it reads the site data file (setting dralelor.siteData): the data that the host keeps and
// that no job brings in. The file is XML, one element per record:
//   <record domain="Sites" kind="User" id="csr"><Login>csr</Login></record>
// A write in a running transaction can be undone (Transaction).
package com.dralelor.host;

import com.dralelor.beehive.orm.capi.transaction.Transaction;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.stereotype.Component;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@Component
public class Store
{
    private final Map<String, Map<String, Record>> records = new ConcurrentHashMap<>();

    public Store(@Value("${dralelor.siteData}") String siteData) throws IOException
    {
        try (InputStream in = new DefaultResourceLoader().getResource(siteData).getInputStream())
        {
            load(in).forEach(this::put);
        }
    }

    private Map<String, Record> kind(String domain, String kind)
    {
        return records.computeIfAbsent(domain + "/" + kind, key -> new ConcurrentHashMap<>());
    }

    public Record get(String domain, String kind, String id)
    {
        return id == null ? null : kind(domain, kind).get(id);
    }

    public List<Record> list(String domain, String kind)
    {
        return new ArrayList<>(kind(domain, kind).values());
    }

    /**
     * The records of that kind in the domain whose attribute has that value.
     */
    public List<Record> select(String domain, String kind, String name, Object value)
    {
        return kind(domain, kind).values().stream().filter(r -> value.equals(r.get(name))).toList();
    }

    /**
     * The record of that kind and ID in any domain.
     */
    public Record find(String kind, String id)
    {
        return records.entrySet().stream().filter(e -> e.getKey().endsWith("/" + kind))
                        .map(e -> e.getValue().get(id)).filter(r -> r != null).findFirst().orElse(null);
    }

    public void put(Record record)
    {
        Map<String, Record> kind = kind(record.getDomain(), record.getKind());
        Record old = kind.put(record.getID(), record);
        Transaction.written(() -> kind.compute(record.getID(), (id, r) -> old));
    }

    public boolean remove(Record record)
    {
        Map<String, Record> kind = kind(record.getDomain(), record.getKind());
        boolean removed = kind.remove(record.getID(), record);
        if (removed)
        {
            Transaction.written(() -> kind.put(record.getID(), record));
        }
        return removed;
    }

    /**
     * The next number of a sequence of the domain (1, 2, ...), kept in a record of kind Sequence.
     */
    public synchronized long next(String domain, String sequence)
    {
        Record record = get(domain, "Sequence", sequence);
        if (record == null)
        {
            put(record = new Record(domain, "Sequence", sequence));
        }
        long next = record.get("Value") == null ? 1 : Long.parseLong(record.get("Value").toString()) + 1;
        record.set("Value", next);
        return next;
    }

    public boolean contains(Record record)
    {
        return kind(record.getDomain(), record.getKind()).get(record.getID()) == record;
    }

    /**
     * Reads records from XML: each element named "record" with attributes domain, kind and id,
     * and one child element per attribute value.
     */
    public static List<Record> load(InputStream in) throws IOException
    {
        List<Record> result = new ArrayList<>();
        try
        {
            NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                            .getElementsByTagName("record");
            for (int i = 0; i < elements.getLength(); i++)
            {
                Element element = (Element)elements.item(i);
                Record record = new Record(element.getAttribute("domain"), element.getAttribute("kind"),
                                element.getAttribute("id"));
                for (Node value = element.getFirstChild(); value != null; value = value.getNextSibling())
                {
                    if (value instanceof Element)
                    {
                        record.set(value.getNodeName(), value.getTextContent());
                    }
                }
                result.add(record);
            }
        }
        catch (org.xml.sax.SAXException | javax.xml.parsers.ParserConfigurationException e)
        {
            throw new IOException("Not a record file: " + e.getMessage(), e);
        }
        return result;
    }
}

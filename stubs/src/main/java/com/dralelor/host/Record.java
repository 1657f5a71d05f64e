// Host stand-in: one stored object of the host, an ID and its attribute values, kept in the Store
// under its domain and object kind. A write in a running transaction can be undone (Transaction).
package com.dralelor.host;

import com.dralelor.beehive.orm.capi.transaction.Transaction;

import java.util.LinkedHashMap;
import java.util.Map;

public class Record
{
    private final String domain;
    private final String kind;
    private final String id;
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Record(String domain, String kind, String id)
    {
        this.domain = domain;
        this.kind = kind;
        this.id = id;
    }

    public String getDomain()
    {
        return domain;
    }

    public String getKind()
    {
        return kind;
    }

    public String getID()
    {
        return id;
    }

    public Map<String, Object> getValues()
    {
        return values;
    }

    public Object get(String name)
    {
        return values.get(name);
    }

    public void set(String name, Object value)
    {
        Object old = values.get(name);
        Transaction.written(() -> set(name, old));
        if (value == null)
        {
            values.remove(name);
        }
        else
        {
            values.put(name, value);
        }
    }
}

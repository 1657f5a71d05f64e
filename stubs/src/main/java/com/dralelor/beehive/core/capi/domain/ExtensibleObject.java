// Host stand-in: a stored object with named attribute values beside its system attributes.
package com.dralelor.beehive.core.capi.domain;

import com.dralelor.host.Record;

public class ExtensibleObject extends PersistentObject
{
    public ExtensibleObject(Record record)
    {
        super(record);
    }

    public Object getAttribute(String name)
    {
        return record.get(name);
    }

    public void setAttribute(String name, Object value)
    {
        record.set(name, value);
    }

    public void removeAttribute(String name)
    {
        record.set(name, null);
    }
}

// Host stand-in: an object that the server keeps in its store, backed by one record.
package com.dralelor.beehive.core.capi.domain;

import com.dralelor.host.Record;

public class PersistentObject
{
    protected final Record record;

    public PersistentObject(Record record)
    {
        this.record = record;
    }

    public Record getRecord()
    {
        return record;
    }

    public String getUUID()
    {
        return record.getID();
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof PersistentObject that && that.record == record;
    }

    @Override
    public int hashCode()
    {
        return record.hashCode();
    }
}

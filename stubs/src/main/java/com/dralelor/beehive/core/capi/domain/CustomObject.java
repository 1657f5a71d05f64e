// Host stand-in: a custom object, a record whose kind is its type ID and whose ID is its key (a
// string, or an int as text), in the domain that the type's storage scope names.
package com.dralelor.beehive.core.capi.domain;

import com.dralelor.host.Record;

public class CustomObject extends ExtensibleObject
{
    public CustomObject(Record record)
    {
        super(record);
    }
}

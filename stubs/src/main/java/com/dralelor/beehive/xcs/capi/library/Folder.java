// Host stand-in: a folder of a content library, a record of kind "Folder" in the library's domain.
package com.dralelor.beehive.xcs.capi.library;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;

public class Folder extends PersistentObject
{
    public Folder(Record record)
    {
        super(record);
    }
}

// Host stand-in: a content asset of a library, a record of kind "Content" in the library's domain;
// it is online when its attribute Online is "true".
package com.dralelor.beehive.xcs.capi.library;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;

public class Content extends PersistentObject
{
    public Content(Record record)
    {
        super(record);
    }

    public boolean isOnline()
    {
        return "true".equals(record.get("Online"));
    }
}

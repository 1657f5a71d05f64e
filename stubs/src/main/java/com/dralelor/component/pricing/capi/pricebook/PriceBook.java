// Host stand-in: a price book, a record of kind "PriceBook" in the organization (ImportCatalog brings
// it in); its attribute Sites lists the IDs of the sites it is assigned to, separated by commas.
package com.dralelor.component.pricing.capi.pricebook;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;

public class PriceBook extends PersistentObject
{
    public PriceBook(Record record)
    {
        super(record);
    }

    public String getID()
    {
        return record.getID();
    }
}

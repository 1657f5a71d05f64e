// Host stand-in: a tax jurisdiction of a site, a record of kind TaxJurisdiction in the site domain
// (site data file); its ID is its code; it covers the addresses of its Country and, if it names
// one, its State; Default "true" marks the site's default jurisdiction.
package com.dralelor.beehive.btc.capi.tax;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

public class TaxJurisdiction extends ExtensibleObject
{
    public TaxJurisdiction(Record record)
    {
        super(record);
    }

    public String getCode()
    {
        return record.getID();
    }
}

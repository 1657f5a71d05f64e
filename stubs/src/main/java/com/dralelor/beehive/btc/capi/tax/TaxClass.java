// Host stand-in: a tax class of a site, a record of kind TaxClass in the site domain (site data
// file); its ID is the tax code; Default "true" marks the site's default class.
package com.dralelor.beehive.btc.capi.tax;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

public class TaxClass extends ExtensibleObject
{
    public TaxClass(Record record)
    {
        super(record);
    }

    public String getTaxCode()
    {
        return record.getID();
    }
}

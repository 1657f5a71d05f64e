// Host stand-in: a tax class of the basic tax table (see TaxClass).
package com.dralelor.beehive.btc.capi.tax;

import com.dralelor.host.Record;

public class BasicTaxClass extends TaxClass
{
    public BasicTaxClass(Record record)
    {
        super(record);
    }
}

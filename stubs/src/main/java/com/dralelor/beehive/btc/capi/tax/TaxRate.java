// Host stand-in: a tax rate, a record of kind TaxRate in the site domain (site data file): the Rate
// (0.19 for 19 %) of its TaxClass in its TaxJurisdiction (their IDs).
package com.dralelor.beehive.btc.capi.tax;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.host.Record;

import java.math.BigDecimal;

public class TaxRate extends ExtensibleObject
{
    public TaxRate(Record record)
    {
        super(record);
    }

    public BigDecimal getRate()
    {
        return new BigDecimal(record.get("Rate").toString().trim());
    }
}

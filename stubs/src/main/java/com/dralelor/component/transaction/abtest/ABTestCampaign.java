// Host stand-in: the campaign "AB Testing" that holds the A/B tests' promotions; it is not stored and
// has no dates.
package com.dralelor.component.transaction.abtest;

import com.dralelor.component.transaction.promotion.Campaign;
import com.dralelor.host.Record;

public class ABTestCampaign
{
    private static final Campaign INSTANCE = new Campaign(new Record(null, "Campaign", "AB Testing"));

    public static Campaign getInstance()
    {
        return INSTANCE;
    }
}

// Host stand-in: the currencies of the sites. A site's currency is its preference DefaultCurrency
// (the SitePreferences record of the site data file).
package com.dralelor.beehive.core.capi.currency;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.preference.PreferenceMgr;

import org.springframework.stereotype.Component;

@Component("CurrencyMgr")
public class CurrencyMgr
{
    private final PreferenceMgr preferenceMgr;

    public CurrencyMgr(PreferenceMgr preferenceMgr)
    {
        this.preferenceMgr = preferenceMgr;
    }

    public Currency getSiteCurrency(Domain site)
    {
        return new Currency(preferenceMgr.getStringPreference("DefaultCurrency", site));
    }
}

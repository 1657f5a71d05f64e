// Host stand-in: the preferences of a domain, the attribute values of its record of kind
// "SitePreferences" (the record's ID is the domain's name; read from the site data file). A
// preference that a domain does not set is read from the domain's site.
package com.dralelor.beehive.core.capi.preference;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import org.springframework.stereotype.Component;

@Component("PreferenceMgr")
public class PreferenceMgr
{
    private final Store store;

    public PreferenceMgr(Store store)
    {
        this.store = store;
    }

    /**
     * The preference's value as text; null where neither the domain nor its site sets it (or for a
     * null domain).
     */
    public String getStringPreference(String name, Domain domain)
    {
        for (Domain d = domain; d != null; d = d.getSite() == d ? null : d.getSite())
        {
            Record preferences = store.get(d.getDomainName(), "SitePreferences", d.getDomainName());
            if (preferences != null && preferences.get(name) != null)
            {
                return preferences.get(name).toString().trim();
            }
        }
        return null;
    }
}

// Host stand-in: the preferences of a domain, the attribute values of its record of kind
// "SitePreferences" (the record's ID is the domain's name; read from the site data file). A
// preference that a domain does not set is read from the domain's site. A preference's definition is
// the attribute definition "SitePreferences.<name>" of the system type SitePreferences (MetaDataMgr).
package com.dralelor.beehive.core.capi.preference;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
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

    /**
     * The preference's value as an int; null where it is not set.
     */
    public Integer getIntPreference(String name, Domain domain)
    {
        String value = getStringPreference(name, domain);
        return value == null ? null : Integer.valueOf(value);
    }

    /**
     * The preference's value as a double; null where it is not set.
     */
    public Double getDoublePreference(String name, Domain domain)
    {
        String value = getStringPreference(name, domain);
        return value == null ? null : Double.valueOf(value);
    }

    /**
     * The domain's preferences; null if it has no record of them.
     */
    public SitePreferences getSitePreferences(Domain domain)
    {
        Record preferences = store.get(domain.getDomainName(), "SitePreferences", domain.getDomainName());
        return preferences == null ? null : new SitePreferences(preferences);
    }

    /**
     * The definition of the preference; null if the type SitePreferences does not define it.
     */
    public PreferenceDefinition getPreferenceDefinition(String name)
    {
        Record definition = store.get(DomainMgr.ORGANIZATION, "ObjectAttributeDefinition", "SitePreferences." + name);
        return definition == null ? null : new PreferenceDefinition(definition);
    }
}

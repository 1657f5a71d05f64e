// Host stand-in: the preferences of a domain, its record of kind SitePreferences (see PreferenceMgr);
// their type is the system type SitePreferences, whose attribute groups gather preferences.
package com.dralelor.beehive.core.capi.preference;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition;
import com.dralelor.host.Record;

public class SitePreferences extends ExtensibleObject
{
    SitePreferences(Record record)
    {
        super(record);
    }

    /**
     * The preference's value; the second argument (a locale) does not matter here.
     */
    public Object getValue(ObjectAttributeDefinition definition, Object locale)
    {
        return getValue(definition);
    }
}

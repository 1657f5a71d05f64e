// Host stand-in: the definition of a preference, its attribute definition record (see PreferenceMgr).
package com.dralelor.beehive.core.capi.preference;

import com.dralelor.host.Record;

import java.util.List;

public class PreferenceDefinition
{
    private final Record record;

    PreferenceDefinition(Record record)
    {
        this.record = record;
    }

    /**
     * The value type: 1 int, 2 double, 3 string (the attribute's Type, string if it names none), 0
     * any other.
     */
    public int getValueType()
    {
        return List.of("int", "double", "string").indexOf(record.get("Type") == null ? "string" : record.get("Type").toString().trim()) + 1;
    }
}

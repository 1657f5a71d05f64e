// Host stand-in: an attribute group of an object type, the attribute definitions whose Group names
// it (see MetaDataMgr).
package com.dralelor.beehive.core.capi.domain.meta;

import java.util.Collection;
import java.util.List;

public class ObjectAttributeScope
{
    private final List<ObjectAttributeDefinition> definitions;

    ObjectAttributeScope(List<ObjectAttributeDefinition> definitions)
    {
        this.definitions = List.copyOf(definitions);
    }

    /**
     * The group's attribute definitions, sorted.
     */
    public Collection<ObjectAttributeDefinition> getAttributeDefinitions()
    {
        return definitions;
    }
}

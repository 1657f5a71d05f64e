// Host stand-in: one value of an enum attribute and its display value (the Values of an
// ObjectAttributeDefinition record, see MetaDataMgr).
package com.dralelor.beehive.core.capi.domain.meta;

public class ObjectAttributeValueDefinition
{
    final Object value;
    final String displayValue;

    ObjectAttributeValueDefinition(Object value, String displayValue)
    {
        this.value = value;
        this.displayValue = displayValue;
    }

    public Object getValue()
    {
        return value;
    }
}

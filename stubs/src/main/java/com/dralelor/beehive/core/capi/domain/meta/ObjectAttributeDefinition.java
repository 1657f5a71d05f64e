// Host stand-in: the definition of one attribute of an object type, read from its
// ObjectAttributeDefinition record (the format is in MetaDataMgr).
package com.dralelor.beehive.core.capi.domain.meta;

import com.dralelor.host.Record;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ObjectAttributeDefinition
{
    private final String id;
    private final boolean internal;
    private final boolean siteSpecific;
    private final boolean selectMultiple;
    private final boolean enumValueType;
    final boolean system;
    final List<String> groups;
    final int position;
    private final List<ObjectAttributeValueDefinition> values = new ArrayList<>();

    /**
     * The definition of the attribute with that ID, from its record.
     */
    ObjectAttributeDefinition(String id, Record record)
    {
        this.id = id;
        String type = record.get("Type") == null ? "string" : record.get("Type").toString().trim();
        enumValueType = type.startsWith("enum-of-");
        system = flag(record, "System");
        internal = flag(record, "Internal");
        siteSpecific = flag(record, "SiteSpecific");
        selectMultiple = flag(record, "SelectMultiple");
        groups = record.get("Group") == null ? List.of()
                        : Arrays.stream(record.get("Group").toString().split(",")).map(String::trim)
                                        .filter(group -> !group.isEmpty()).toList();
        try
        {
            position = record.get("Position") == null ? Integer.MAX_VALUE
                            : Integer.parseInt(record.get("Position").toString().trim());
            if (record.get("Values") != null)
            {
                for (String line : record.get("Values").toString().split("\n"))
                {
                    if (!line.isBlank())
                    {
                        int equals = line.indexOf('=');
                        String value = (equals < 0 ? line : line.substring(0, equals)).trim();
                        String displayValue = equals < 0 ? value : line.substring(equals + 1).trim();
                        values.add(new ObjectAttributeValueDefinition(
                                        type.equals("enum-of-int") ? Integer.valueOf(value) : value, displayValue));
                    }
                }
            }
        }
        catch (NumberFormatException e)
        {
            throw new MetaDataException("Attribute definition " + record.getID() + ": not an int: " + e.getMessage(),
                            e);
        }
    }

    private static boolean flag(Record record, String name)
    {
        return "true".equals(String.valueOf(record.get(name)).trim());
    }

    public String getID()
    {
        return id;
    }

    /**
     * The display value of one of the enum values; null for null or a value that the attribute does
     * not list. A number matches the enum value of the same number (2.0 matches "2").
     */
    public String getDisplayValue(Object value)
    {
        if (value == null)
        {
            return null;
        }
        String key = key(value);
        return values.stream().filter(v -> key(v.value).equals(key)).map(v -> v.displayValue).findFirst()
                        .orElse(null);
    }

    private static String key(Object value)
    {
        if (value instanceof Number number && number.doubleValue() == Math.rint(number.doubleValue())
            && !Double.isInfinite(number.doubleValue()))
        {
            return String.valueOf(number.longValue());
        }
        return value.toString();
    }

    public boolean isEnumValueType()
    {
        return enumValueType;
    }

    public boolean isSelectMultiple()
    {
        return selectMultiple;
    }

    public boolean isInternal()
    {
        return internal;
    }

    public boolean isSiteSpecific()
    {
        return siteSpecific;
    }

    /**
     * The values of an enum attribute, in the order of its definition.
     */
    public List<ObjectAttributeValueDefinition> getValueDefinitions()
    {
        return values;
    }
}

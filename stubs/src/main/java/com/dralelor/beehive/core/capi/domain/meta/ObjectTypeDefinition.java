// Host stand-in: the definition of an object type, its ObjectTypeDefinition record and the
// ObjectAttributeDefinition records of its attributes, read from the store on each call (the format
// is in MetaDataMgr).
package com.dralelor.beehive.core.capi.domain.meta;

import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class ObjectTypeDefinition
{
    private final Record record;
    private final Store store;

    /**
     * The type of a record of kind ObjectTypeDefinition; its attributes are the store's attribute
     * definitions in the record's domain whose ID starts with the type ID and a dot. A record that
     * the store does not hold gives a type without attributes (unless the store has some for it).
     */
    public ObjectTypeDefinition(Record record, Store store)
    {
        this.record = record;
        this.store = store;
    }

    public String getID()
    {
        return record.getID();
    }

    /**
     * The custom attribute of that ID; null if the type has none.
     */
    public ObjectAttributeDefinition getCustomAttributeDefinition(String id)
    {
        Record attribute = store.get(record.getDomain(), MetaDataMgr.ATTRIBUTE_KIND, record.getID() + "." + id);
        if (attribute == null)
        {
            return null;
        }
        ObjectAttributeDefinition definition = new ObjectAttributeDefinition(id, attribute);
        return definition.system ? null : definition;
    }

    /**
     * All attributes, system and custom, sorted by position, then by ID.
     */
    public Collection<ObjectAttributeDefinition> getSortedAttributeDefinitions()
    {
        String prefix = record.getID() + ".";
        return store.list(record.getDomain(), MetaDataMgr.ATTRIBUTE_KIND).stream()
                        .filter(attribute -> attribute.getID().startsWith(prefix))
                        .map(attribute -> new ObjectAttributeDefinition(attribute.getID().substring(prefix.length()),
                                        attribute))
                        .sorted(Comparator.comparingInt((ObjectAttributeDefinition definition) -> definition.position)
                                        .thenComparing(ObjectAttributeDefinition::getID))
                        .toList();
    }

    /**
     * The IDs of the custom attributes, sorted by position, then by ID.
     */
    public List<String> getSortedCustomAttributeDefinitionIds()
    {
        return getSortedAttributeDefinitions().stream().filter(definition -> !definition.system)
                        .map(ObjectAttributeDefinition::getID).toList();
    }

    /**
     * Where a custom object type keeps its objects: 1 the organization, 2 the site (the default).
     */
    public int getStorageScope()
    {
        Object scope = record.get("StorageScope");
        try
        {
            return scope == null ? 2 : Integer.parseInt(scope.toString().trim());
        }
        catch (NumberFormatException e)
        {
            throw new MetaDataException("Type definition " + record.getID() + ": StorageScope is not an int: " + scope,
                            e);
        }
    }

    /**
     * The attribute group of that ID, its attributes sorted; null if no attribute is in it.
     */
    public ObjectAttributeScope getAttributeScope(String id)
    {
        List<ObjectAttributeDefinition> definitions = getSortedAttributeDefinitions().stream()
                        .filter(definition -> definition.groups.contains(id)).toList();
        return definitions.isEmpty() ? null : new ObjectAttributeScope(definitions);
    }
}

// Host stand-in: a stored object with named attribute values beside its system attributes. A value
// is kept in the record under the attribute ID; a site-specific attribute's value written in a
// site's context under "<attribute ID>.<site domain name>" (read back on that site, which falls back
// to the attribute ID). Its type is the object type whose ID is the record's kind.
package com.dralelor.beehive.core.capi.domain;

import com.dralelor.beehive.core.capi.domain.meta.MetaDataMgr;
import com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition;
import com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

public class ExtensibleObject extends PersistentObject
{
    public ExtensibleObject(Record record)
    {
        super(record);
    }

    public Object getAttribute(String name)
    {
        return record.get(name);
    }

    public void setAttribute(String name, Object value)
    {
        record.set(name, value);
    }

    public void removeAttribute(String name)
    {
        record.set(name, null);
    }

    /**
     * The system or custom object type whose ID is the record's kind; a kind that the site data
     * does not define gives a type without attributes.
     */
    public ObjectTypeDefinition getObjectTypeDefinition()
    {
        MetaDataMgr metaDataMgr = Beans.getBean(MetaDataMgr.class);
        Domain domain = metaDataMgr
                        .getTypeDefinitionDomain(Beans.getBean(DomainMgr.class).getDomainByName(record.getDomain()));
        ObjectTypeDefinition type = metaDataMgr.getSystemObjectTypeDefinition(domain, record.getKind());
        if (type == null)
        {
            type = metaDataMgr.getCustomObjectTypeDefinition(domain, record.getKind());
        }
        return type != null ? type
                        : new ObjectTypeDefinition(new Record(domain.getDomainName(), "ObjectTypeDefinition",
                                        record.getKind()), Beans.getBean(Store.class));
    }

    public boolean containsValue(ObjectAttributeDefinition definition)
    {
        return getValue(definition) != null;
    }

    /**
     * The value in the context of the current request: for a site-specific attribute on a site the
     * site's value if it has one, otherwise the object's own.
     */
    public Object getValue(ObjectAttributeDefinition definition)
    {
        AVContext context = AVContextProvider.getInstance().getContext(definition);
        Object value = context instanceof AVContextProvider.SiteContext site ? record.get(key(definition, site)) : null;
        return value != null ? value : record.get(definition.getID());
    }

    /**
     * Writes the value in that context (null removes it): a site-specific attribute's value in a
     * site's context is the site's, every other value the object's own.
     */
    public void setValue(ObjectAttributeDefinition definition, Object value, AVContext context)
    {
        record.set(context instanceof AVContextProvider.SiteContext site && definition.isSiteSpecific()
                        ? key(definition, site) : definition.getID(), value);
    }

    private static String key(ObjectAttributeDefinition definition, AVContextProvider.SiteContext context)
    {
        return definition.getID() + "." + context.site.getDomainName();
    }
}

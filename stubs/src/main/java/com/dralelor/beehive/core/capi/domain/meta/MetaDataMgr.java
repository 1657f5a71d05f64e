// Host stand-in: the meta data manager, the object type definitions of the server and their
// attribute definitions. They are data that the host keeps: records in the store, in the
// organization domain ("Sites"), read at boot from the site data file like this:
//
//   <record domain="Sites" kind="ObjectTypeDefinition" id="NewsletterSubscription">
//       <StorageScope>2</StorageScope>
//   </record>
//   <record domain="Sites" kind="ObjectAttributeDefinition" id="NewsletterSubscription.topic">
//       <Type>enum-of-string</Type>
//       <SelectMultiple>true</SelectMultiple>
//       <Values>
//           news=News
//           offers=Special offers
//       </Values>
//   </record>
//
// ObjectTypeDefinition, one record per type, its id the type ID (without a dot):
//   System        "true" for a system object type (such as Profile or SitePreferences); otherwise
//                 it is a custom object type
//   StorageScope  where a custom object type keeps its objects: 1 the organization, 2 the site
//                 (the default)
// ObjectAttributeDefinition, one record per attribute, its id "<type ID>.<attribute ID>":
//   Type            the value type: string (the default), text, html, int, double, boolean, date,
//                   datetime, email, password, image, enum-of-string, enum-of-int, set-of-string,
//                   set-of-int, set-of-double
//   System          "true" for a system attribute; otherwise it is a custom attribute
//   Internal        "true" for an attribute that scripts do not list
//   SiteSpecific    "true" for an attribute whose value each site keeps for itself
//   SelectMultiple  "true" for an enum attribute that holds several of its values
//   Group           the attribute groups it is in, their IDs separated by commas
//   Position        its place in the sorted attribute definitions (an int; attributes without one
//                   come last; equal places are sorted by ID)
//   Values          the values of an enum attribute, one a line, each "value=display value" (without
//                   "=" the display value is the value); an enum-of-int attribute's values are ints
// A flag (System, Internal, SiteSpecific, SelectMultiple) left out is "false".
package com.dralelor.beehive.core.capi.domain.meta;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import org.springframework.stereotype.Component;

@Component("MetaDataMgr")
public class MetaDataMgr
{
    static final String TYPE_KIND = "ObjectTypeDefinition";
    static final String ATTRIBUTE_KIND = "ObjectAttributeDefinition";

    private final Store store;
    private final DomainMgr domainMgr;

    public MetaDataMgr(Store store, DomainMgr domainMgr)
    {
        this.store = store;
        this.domainMgr = domainMgr;
    }

    /**
     * The system object type of that ID, kept in the domain's type definition domain; null if
     * there is none.
     */
    public ObjectTypeDefinition getSystemObjectTypeDefinition(Domain domain, String id)
    {
        return getObjectTypeDefinition(domain, id, true);
    }

    /**
     * The custom object type of that ID, kept in the domain's type definition domain; null if
     * there is none.
     */
    public ObjectTypeDefinition getCustomObjectTypeDefinition(Domain domain, String id)
    {
        return getObjectTypeDefinition(domain, id, false);
    }

    /**
     * The domain that keeps the type definitions for a domain: the organization, for every domain.
     */
    public Domain getTypeDefinitionDomain(Domain domain)
    {
        return domainMgr.getOrganizationDomain();
    }

    private ObjectTypeDefinition getObjectTypeDefinition(Domain domain, String id, boolean system)
    {
        Record record = store.get(getTypeDefinitionDomain(domain).getDomainName(), TYPE_KIND, id);
        if (record == null || "true".equals(String.valueOf(record.get("System"))) != system)
        {
            return null;
        }
        return new ObjectTypeDefinition(record, store);
    }
}

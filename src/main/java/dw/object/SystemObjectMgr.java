/*
 * Static script entry points for listing, querying and describing system objects by type name.
 * Each query maps the type to a domain through getDomain, passes domain, type and criteria to a
 * query manager looked up once by name, and wraps the result in a seekable iterator or, for a
 * single hit, in its script adapter. describe instead reads the type definition from the
 * organization domain.
 */
package dw.object;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.SystemObjectQueryMgr;
import com.dralelor.beehive.core.capi.domain.meta.MetaDataMgr;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.core.activity.ActivityType;
import com.dralelor.core.quota.config.QuotaExceedAction;
import com.dralelor.core.script.annotations.ScriptLimit;
import com.dralelor.core.script.annotations.ScriptQuota;
import com.dralelor.core.script.annotations.ScriptQuotaRef;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.core.script.capi.adapter.GenericAdapterFactory;
import com.dralelor.kernel.spring.BeanRef;

import dw.util.Map;
import dw.util.SeekableIterator;

import javax.inject.Provider;

public class SystemObjectMgr extends API {
    /**
     * Cached by getSystemObjectQueryMgr after the first naming lookup and reused by all query
     * methods.
     */
    private static SystemObjectQueryMgr soqMgr = null;

    private static Provider<ObjectTypeDefinition.Factory> objectTypeDefinitionFactory = new BeanRef(ObjectTypeDefinition.Factory.class);
    private static Provider<GenericAdapterFactory> genericAdapterFactory = new BeanRef(GenericAdapterFactory.class);
    private static Provider<SeekableIterator.Factory> seekableIteratorFactory = new BeanRef(SeekableIterator.Factory.class);

    private SystemObjectMgr() {
    }

    /**
     * The quota sets a limit of zero for storefront activity and raises an error when exceeded.
     */
    @ScriptQuota(
            category = "Search",
            limits = {@ScriptLimit(
                    type = ActivityType.STOREFRONT,
                    limit = 0
            )},
            action = QuotaExceedAction.error
    )
    public static SeekableIterator getAllSystemObjects(String type) {
        // Unlike the query methods, this passes the Domain object itself rather than its domain
        // id.
        return seekableIteratorFactory.get().ctorPI(getSystemObjectQueryMgr().getAllSystemObjects(getDomain(type), type));
    }

    @ScriptQuotaRef(
            name = "api.queryObjects"
    )
    public static SeekableIterator querySystemObjects(String type, String queryString, String sortString, Object... args) {
        return seekableIteratorFactory.get().ctorPI(getSystemObjectQueryMgr().queryAndSortSystemObjects(getDomain(type).getDomainID(), type, queryString, sortString, args));
    }

    @ScriptQuotaRef(
            name = "api.queryObjects"
    )
    public static SeekableIterator querySystemObjects(String type, Map queryAttributes, String sortString) {
        // The script Map is unwrapped through __impl to the plain java.util.Map the query manager
        // expects.
        return seekableIteratorFactory.get().ctorPI(getSystemObjectQueryMgr().queryAndSortSystemObjects(getDomain(type).getDomainID(), type, (java.util.Map)queryAttributes.__impl(), sortString));
    }

    @ScriptQuotaRef(
            name = "api.queryObjects"
    )
    public static PersistentObject querySystemObject(String type, String queryString, Object... args) {
        // The single result is converted by the generic adapter factory and cast to
        // PersistentObject.
        return (PersistentObject)genericAdapterFactory.get().toAPI(getSystemObjectQueryMgr().querySystemObject(getDomain(type).getDomainID(), type, queryString, args));
    }

    public static ObjectTypeDefinition describe(String type) {
        // Uses the organization domain and skips getDomain, so any type name is accepted here.
        MetaDataMgr metaDataMgr = (MetaDataMgr)NamingMgr.getInstance().lookupManager("MetaDataMgr");
        Domain domain = DomainProvider.getInstance().getOrganizationDomain();
        return objectTypeDefinitionFactory.get().wrap(metaDataMgr.getSystemObjectTypeDefinition(domain, type));
    }

    private static SystemObjectQueryMgr getSystemObjectQueryMgr() {
        if (soqMgr == null) {
            soqMgr = (SystemObjectQueryMgr)NamingMgr.getInstance().lookupManager("SystemObjectQueryMgr");
        }

        return soqMgr;
    }

    private static Domain getDomain(String type) {
        DomainProvider domainProvider = DomainProvider.getInstance();
        Domain domain = null;
        // Case-insensitive mapping: "order" goes to the order domain, the four site-data types go
        // to the site data domain, and an unlisted name such as "Product" throws.
        if ("Profile".equalsIgnoreCase(type)) {
            domain = domainProvider.getCustomerDomain();
        } else if ("Order".equalsIgnoreCase(type)) {
            domain = domainProvider.getOrderDomain();
        } else if (!"Store".equalsIgnoreCase(type) && !"GiftCertificate".equalsIgnoreCase(type) && !"SourceCodeGroup".equalsIgnoreCase(type) && !"ProductList".equalsIgnoreCase(type)) {
            throw new RuntimeException("Can't determine domain for object type '" + type + "'.");
        } else {
            domain = domainProvider.getSiteDataDomain();
        }

        // A second check covers the provider returning no domain for a recognised type, giving the
        // same error message.
        if (domain != null) {
            return domain;
        } else {
            throw new RuntimeException("Can't determine domain for object type '" + type + "'.");
        }
    }
}

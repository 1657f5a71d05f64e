package dw.object;

import com.dralelor.api.util.LoggingHelper;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.meta.MetaDataMgr;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.core.script.annotations.ScriptQuotaRef;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.kernel.spring.BeanRef;

import dw.util.Map;
import dw.util.SeekableIterator;

import javax.inject.Provider;

/**
 * Manages groups of CustomObject instances and object type definitions.
 */
public class CustomObjectMgr extends API {
    /**
     * These three caches stay null until the accessors below first look them up by name.
     */
    private static MetaDataMgr metaMgr = null;
    private static DomainMgr domainMgr = null;
    private static com.dralelor.beehive.core.capi.domain.CustomObjectMgr coMgr = null;

    /**
     * Each factory is fetched through Provider.get() when used, not at class load.
     */
    private static Provider<CustomObject.Factory> customObjectFactory = new BeanRef(CustomObject.Factory.class);

    private static Provider<ObjectTypeDefinition.Factory> objectTypeDefinitionFactory = new BeanRef(ObjectTypeDefinition.Factory.class);

    private static Provider<SeekableIterator.Factory> seekableIteratorFactory = new BeanRef(SeekableIterator.Factory.class);

    /**
     * There is no locking here, so concurrent first calls may each perform the lookup, and the
     * last write wins.
     */
    private static com.dralelor.beehive.core.capi.domain.CustomObjectMgr customObjMgr() {
        if (coMgr == null) {
            coMgr = (com.dralelor.beehive.core.capi.domain.CustomObjectMgr) NamingMgr.getInstance().lookupManager("CustomObjectMgr");
        }

        return coMgr;
    }

    private static DomainMgr domainMgr() {
        if (domainMgr == null) {
            domainMgr = (DomainMgr) NamingMgr.getInstance().lookupManager("DomainMgr");
        }

        return domainMgr;
    }

    private static MetaDataMgr metaMgr() {
        if (metaMgr == null) {
            metaMgr = (MetaDataMgr) NamingMgr.getInstance().lookupManager("MetaDataMgr");
        }

        return metaMgr;
    }

    // prevent instantiation
    private CustomObjectMgr() {
    }

    /**
     * The type is always looked up in the organization domain, whatever its storage scope. Callers
     * treat a null result as an unknown type.
     */
    private static com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition getTypeDefinition(String objectType) {
        return metaMgr().getCustomObjectTypeDefinition(
                getOrganizationDomain(), objectType);
    }

    /**
     * Returns the domain that holds objects of a given object type definition: the organization domain for storage
     * scope 1, otherwise the site custom object domain.
     *
     * @param ot
     *            object type definition
     * @return effective domain.
     */
    private static Domain getDomain(com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition ot) {
        // A storage scope of 1 selects the organization domain; any other value selects the site
        // custom object domain.
        return 1 == ot.getStorageScope() ? getOrganizationDomain() : DomainProvider.getInstance().getSiteCustomObjectDomain();
    }

    private static Domain getOrganizationDomain() {
        // The domain named "Sites" serves as the organization domain.
        return domainMgr().getDomainByName("Sites");
    }

    /**
     * Describes the type with the specified id.
     *
     * @param objectType
     *            the object type to describe.
     * @return the meta data of the object type, wrapped in an
     *         ObjectTypeDefinition instance.
     * @throws IllegalArgumentException
     *             if the type does not exist
     */
    public static ObjectTypeDefinition describe(String objectType) {
        // This first lookup only establishes that the type exists and what its storage scope is.
        com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition ot = getTypeDefinition(objectType);
        if (ot == null) {
            throw new IllegalArgumentException("Type does not exist: " + objectType);
        }

        // The definition is read again from the type-definition domain of the effective domain, so
        // the result reflects that domain.
        Domain d = metaMgr().getTypeDefinitionDomain(getDomain(ot));
        ot = metaMgr().getCustomObjectTypeDefinition(d, objectType);
        return objectTypeDefinitionFactory.get().wrap(ot);
    }

    /**
     * Creates a custom object instance for the specified object type where the object id is a string.
     *
     * @param objectType
     *            the type of the custom object which should be created.
     * @param keyValue
     *            the key member the custom object, which must be a string.
     * @return a CustomObject instance for the specified type and the specified value.
     * @throws IllegalArgumentException
     *             if the object type does not exist
     */
    @ScriptQuotaRef(name = "api.dw.object.CustomObjectMgr.create()")
    public static CustomObject createCustomObject(String objectType, String keyValue) {
        // Checking the type first turns an unknown type into an IllegalArgumentException that
        // names it. Both create overloads share the quota
        // "api.dw.object.CustomObjectMgr.create()".
        com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition ot = getTypeDefinition(objectType);
        if (ot == null) {
            throw new IllegalArgumentException("Type does not exist: " + objectType);
        }
        // The target domain follows the storage scope, so the same key can exist once per domain.
        return customObjectFactory.get().wrap(customObjMgr().createCustomObject(getDomain(ot), objectType, keyValue));
    }

    /**
     * Creates a custom object instance for the specified object type where the object id is a number.
     *
     * @param objectType
     *            the type of the custom object which should be created.
     * @param keyValue
     *            the key member the custom object, which must be a number.
     * @return a CustomObject instance for the specified type and the specified value.
     * @throws IllegalArgumentException
     *             if the object type does not exist
     */
    @ScriptQuotaRef(name = "api.dw.object.CustomObjectMgr.create()")
    public static CustomObject createCustomObject(String objectType, int keyValue) {
        // Same check as the string-key overload. Only the key type differs.
        com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition ot = getTypeDefinition(objectType);
        if (ot == null) {
            throw new IllegalArgumentException("Type does not exist: " + objectType);
        }
        return customObjectFactory.get().wrap(customObjMgr().createCustomObject(getDomain(ot), objectType, keyValue));
    }

    /**
     * Returns the instance of class CustomObject for specified object type and where the object id is a string.
     *
     * @param objectType
     *            the type of the custom object which should be returned.
     * @param keyValue
     *            the object key member of the custom object, which must be a string.
     * @return the CustomObject instance.
     * @throws IllegalArgumentException
     *             if the object type does not exist
     */
    public static CustomObject getCustomObject(String objectType, String keyValue) {
        // Unknown types fail here, before any object lookup takes place.
        com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition ot = getTypeDefinition(objectType);
        if (ot == null) {
            throw new IllegalArgumentException("Type does not exist: " + objectType);
        }
        return customObjectFactory.get().wrap(customObjMgr().getCustomObject(getDomain(ot), objectType, keyValue));
    }

    /**
     * Returns the instance of class CustomObject for specified object type and where the object id is a number.
     *
     * @param objectType
     *            the type of the custom object which should be returned.
     * @param keyValue
     *            the object key member of the custom object, which must be a number.
     * @return the CustomObject instance.
     * @throws IllegalArgumentException
     *             if the object type does not exist
     */
    public static CustomObject getCustomObject(String objectType, int keyValue) {
        com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition ot = getTypeDefinition(objectType);
        if (ot == null) {
            throw new IllegalArgumentException("Type does not exist: " + objectType);
        }
        return customObjectFactory.get().wrap(customObjMgr().getCustomObject(getDomain(ot), objectType, keyValue));
    }

    /**
     * Returns a iterator of custom objects of the specified type.
     *
     * @param objectType
     *            the object type for which the custom objects should be returned.
     * @return an iterator of all custom objects for the specified object type.
     * @throws IllegalArgumentException
     *             if the object type does not exist
     */
    @ScriptQuotaRef(name = "api.queryObjects")
    public static SeekableIterator getAllCustomObjects(String objectType) {
        com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition ot = getTypeDefinition(objectType);
        if (ot == null) {
            throw new IllegalArgumentException("Type does not exist: " + objectType);
        }
        // The platform iterator is wrapped as a SeekableIterator. The query methods share the
        // quota "api.queryObjects".
        return seekableIteratorFactory.get().ctorPI(customObjMgr().getAllCustomObjects(getDomain(ot), objectType));
    }

    /**
     * Removes a custom object, unless it has already been removed.
     *
     * @param customObject
     *            the custom object which should be removed.
     */
    @ScriptQuotaRef(name = "api.dw.object.CustomObjectMgr.remove()")
    public static void remove(CustomObject customObject) {
        // An object that is already removed is skipped, so removing it twice does nothing the
        // second time.
        if (!LoggingHelper.isRemoved(((com.dralelor.beehive.core.capi.domain.PersistentObject) customObject.__impl()), CustomObjectMgr.class)) {
            customObjMgr().remove(customObject.__impl());
        }
    }

    /**
     * Runs a simple query on the specified object type and returns an iterator of matching custom object instances.
     *
     * @param objectType
     *            the object type to be evaluated.
     * @param query
     *            the query string.
     * @param orderBy
     *            the sort string.
     * @param args
     *            a variable argument array of object values or instances used to set the positional arguments in the
     *            query string.
     * @return an iterator of the custom objects matching the query.
     * @throws IllegalArgumentException
     *             if the object type does not exist
     */
    @ScriptQuotaRef(name = "api.queryObjects")
    public static SeekableIterator queryCustomObjects(String objectType, String query, String orderBy, Object... args) {
        com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition ot = getTypeDefinition(objectType);
        if (ot == null) {
            throw new IllegalArgumentException("Type does not exist: " + objectType);
        }
        // The query takes the domain ID rather than the Domain. args fill the positional
        // placeholders of query, in order.
        return seekableIteratorFactory.get().ctorPI(
                customObjMgr().queryAndSortCustomObjectsVarg(getDomain(ot).getDomainID(), objectType, query, orderBy, args));
    }

    /**
     * Runs a simple query on the specified object type and returns an iterator of matching custom object instances.
     * This version supports queries based on a map of attributes and their respective query criteria.
     *
     * @param objectType
     *            the object type to be evaluated.
     * @param queryAttributes
     *            Map keyed on attribute names with values describing query conditions for each attribute.
     * @param orderBy
     *            the sort string.
     * @return an iterator of the custom objects matching the query.
     * @throws IllegalArgumentException
     *             if the object type does not exist
     */
    @ScriptQuotaRef(name = "api.queryObjects")
    public static SeekableIterator queryCustomObjects(String objectType, Map queryAttributes, String orderBy) {
        com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition ot = getTypeDefinition(objectType);
        if (ot == null) {
            throw new IllegalArgumentException("Type does not exist: " + objectType);
        }
        // queryAttributes is unwrapped to its java.util.Map, so a null map fails here.
        return seekableIteratorFactory.get().ctorPI(
                customObjMgr().queryAndSortCustomObjects(getDomain(ot).getDomainID(), objectType, (java.util.Map) queryAttributes.__impl(), orderBy));
    }

    /**
     * Runs a simple query on the specified object type and returns the matching custom object instance.
     *
     * @param objectType
     *            the object type to be evaluated.
     * @param query
     *            the query string.
     * @param args
     *            a variable argument array of object values or instances used to set the positional arguments in the
     *            query string.
     * @return the custom object matching the query.
     * @throws IllegalArgumentException
     *             if the object type does not exist
     */
    @ScriptQuotaRef(name = "api.queryObjects")
    public static CustomObject queryCustomObject(String objectType, String query, Object... args) {
        com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition ot = getTypeDefinition(objectType);
        if (ot == null) {
            throw new IllegalArgumentException("Type does not exist: " + objectType);
        }
        // Returns a single wrapped match, using the same domain choice as the iterator queries.
        return customObjectFactory.get().wrap(customObjMgr().queryCustomObject(getDomain(ot).getDomainID(), objectType, query, args));
    }
}

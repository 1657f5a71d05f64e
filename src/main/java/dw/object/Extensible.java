/*
 * Gives script-facing wrappers of CustomProperties objects a "custom" view limited to the
 * attributes their system type definition declares. The type definition is found by the runtime
 * subclass's simple name in the organization domain, through a MetaDataMgr that is looked up once
 * and shared by all instances. Reads, writes and deletes through that view first check that the id
 * is declared, then go to the wrapped object. describe() and the enum helpers use the same simple
 * name.
 */
package dw.object;

import com.dralelor.beehive.bts.internal.orderprocess.fulfillment.OrderPOSubResourceImpl;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.meta.MetaDataMgr;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.component.ordercenter.util.OMSPreconditions;
import com.dralelor.core.script.annotations.SystemObject;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.core.transport.data.CustomProperties;
import com.google.common.collect.Lists;

import dw.value.EnumValue;

import java.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;

public abstract class Extensible<R extends CustomProperties, F extends Extensible.AbstractFactory<?, ?>> extends Adapter2<R, F> {
    public abstract static class AbstractFactory<T extends Adapter<S>, S> extends SimpleAdapterFactory<T, S> {
        @Autowired
        private ObjectTypeDefinition.Factory objectTypeDefinitionFactory;

        public ObjectTypeDefinition.Factory getObjectTypeDefinitionFactory() {
            return objectTypeDefinitionFactory;
        }
    }

    /**
     * Created on the first getCustom() call and reused afterwards; describe() reads its type
     * definition through it.
     */
    private Extensible<R, F>.CustAtts custs;

    protected Extensible(F factory, R obj) {
        super(factory, obj);
        // getClass() is the runtime subclass, so each concrete subclass must carry @SystemObject
        // itself, or construction fails here.
        OMSPreconditions.checkArgument(getClass().getAnnotation(SystemObject.class) != null,
                "the class \"%s\" requires the annotation \"%s\"", getClass(), SystemObject.class);
    }

    /**
     * Synchronized so that callers racing on the first call get the same CustAtts instance.
     */
    public synchronized CustomAttributes getCustom() {
        if (custs == null) {
            custs = new CustAtts();
        }

        return custs;
    }

    private static MetaDataMgr metaDataMgr;

    private MetaDataMgr getMetaDataMgr() {
        if (metaDataMgr == null) {
            metaDataMgr = (MetaDataMgr) NamingMgr.getInstance().lookupManager("MetaDataMgr");
        }
        return metaDataMgr;
    }

    public ObjectTypeDefinition describe() {
        // Called only so that custs is set; without it, describe() on a fresh object would
        // dereference null below.
        getCustom();
        AbstractFactory<?, ?> factory = (AbstractFactory<?, ?>) __factory();
        return factory.getObjectTypeDefinitionFactory().wrap(custs.__getTypeDefinition());
    }

    protected final class CustAtts extends CustomAttributes {
        public CustAtts() {
        }

        @Override
        public boolean __has(String id) {
            com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition typeDefinition = __getTypeDefinition();
            return typeDefinition.getCustomAttributeDefinition(id) != null;
        }

        /**
         * Looked up again on every call rather than cached, so each check uses the current
         * definition. A subclass named X is matched to the system type "X".
         */
        private com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition __getTypeDefinition() {
            Domain domain = DomainProvider.getInstance().getOrganizationDomain();
            return getMetaDataMgr().getSystemObjectTypeDefinition(domain,
                    Extensible.this.getClass().getSimpleName());
        }

        public void __checkAttribute(String id) {
            String type = Extensible.this.getClass().getSimpleName();
            // __get, __put and __delete all call this first, so an undeclared id fails before the
            // wrapped object is read or changed.
            OMSPreconditions.checkArgument(__has(id), "Undefined custom attribute %s for %s", id, type);
        }

        @Override
        public Object __get(String id) {
            __checkAttribute(id);
            return ((CustomProperties) Extensible.this.__impl()).customGet(id);
        }

        @Override
        public void __put(String id, Object value) {
            __checkAttribute(id);
            ((CustomProperties) Extensible.this.__impl()).customSet(id, value);
        }

        @Override
        public void __delete(String id) {
            __checkAttribute(id);
            ((CustomProperties) Extensible.this.__impl()).customUnset(id);
        }

        @Override
        public Object[] __getIds() {
            Collection<Object> result = Lists.newArrayList();
            com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition typeDefinition = __getTypeDefinition();
            for (String id : typeDefinition.getSortedCustomAttributeDefinitionIds()) {
                result.add(id);
            }
            return result.toArray();
        }

        @Override
        public boolean __empty() {
            // True when the type declares no custom attributes, even if values have been set on
            // the wrapped object.
            return __getTypeDefinition().getSortedCustomAttributeDefinitionIds().isEmpty();
        }
    }

    protected EnumValue __getEnumValue(String attributeId, String value) {
        String displayValue = __getEnumDisplayValue(attributeId, value);
        // The raw value is kept as is, and the display value is looked up by type name, attribute
        // id and value.
        return EnumValue.Factory.instance.ctor(value, displayValue);
    }

    public String __getEnumDisplayValue(String attributeId, String value) {
        String type = getClass().getSimpleName();
        return OrderPOSubResourceImpl.getDisplayValue(type, attributeId, value);
    }
}

/*
 * Exposes a persistent domain object's custom attributes to script as a property bag whose names,
 * value types and visibility come from the object's type definition. getCustom builds one
 * attributes view on first call and returns the same one afterwards. Every read, write, presence
 * check and id listing first looks the name up in the type definition and only then touches the
 * underlying object. The factory supplies the injected value wrapper used for returned values and
 * the wrapper used by describe for the type definition.
 */
package dw.object;

import com.dralelor.beehive.core.capi.domain.AVContext;
import com.dralelor.beehive.core.capi.domain.AVContextProvider;
import com.dralelor.beehive.core.capi.domain.DefaultContext;
import com.dralelor.beehive.core.capi.domain.LegacyUtils;
import com.dralelor.beehive.core.internal.environment.ServerEnvironment;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.AdapterFactory;
import com.dralelor.core.script.capi.adapter.GenericObjectWrapper;
import com.dralelor.core.script.capi.adapter.NamedPropertySupport;
import com.dralelor.core.script.capi.adapter.ObjectWrapper;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import dw.value.EnumValue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import org.mozilla.javascript.ScriptRuntime;
import org.springframework.beans.factory.annotation.Autowired;

public class ExtensibleObject<T extends com.dralelor.beehive.core.capi.domain.ExtensibleObject, F extends ExtensibleObject.AbstractFactory<?, ?>> extends PersistentObject<T, F> {
    protected ExtensibleObjectAttributes customAttrs;

    /**
     * This constructor should be used by the factory classes of extended Types
     * to initialize API objects.
     *
     */
    protected ExtensibleObject(F factory, T iobj) {
        super(factory, iobj);
    }

    /**
     * Synchronized so that concurrent first calls still end up sharing a single attributes
     * instance stored in customAttrs.
     */
    public synchronized CustomAttributes getCustom() {
        if (customAttrs == null) {
            // The factory's generic wrapper must already be injected here, because the base
            // attributes constructor rejects a null value wrapper.
            customAttrs = new ExtensibleObjectAttributes(impl,
                    ((AbstractFactory)this.__factory()).getGenericObjectWrapper());
        }
        return customAttrs;
    }

    public ObjectTypeDefinition describe() {
        // The type definition is read fresh from the underlying object on every call and wrapped
        // by the factory's injected definition factory.
        return ((AbstractFactory)this.__factory()).getObjectTypeDefinitionFactory().wrap(((com.dralelor.beehive.core.capi.domain.ExtensibleObject)this.impl).getObjectTypeDefinition());
    }

    public abstract static class AbstractFactory<T extends Adapter<? super S>, S extends Object> extends SimpleAdapterFactory<T, S> {

        /**
         * Both fields are filled by Spring injection, so they stay null on a factory built outside
         * the container.
         */
        @Autowired
        private ObjectTypeDefinition.Factory objectTypeDefinitionFactory;
        @Autowired
        private GenericObjectWrapper genericObjectWrapper;

        public ObjectTypeDefinition.Factory getObjectTypeDefinitionFactory() {
            return objectTypeDefinitionFactory;
        }

        public GenericObjectWrapper getGenericObjectWrapper() {
            return genericObjectWrapper;
        }
    }

    protected static class ExtensibleObjectAttributes<T extends com.dralelor.beehive.core.capi.domain.ExtensibleObject> extends MetaDataDrivenAttributes<T> {
        public ExtensibleObjectAttributes(T impl, ObjectWrapper<?, ?> valueWrapper) {
            super(impl, valueWrapper);
            // objTypeDef is assigned here and not by the base constructor; every lookup method
            // dereferences it, so any other subclass must set it before use.
            this.objTypeDef = ((com.dralelor.beehive.core.capi.domain.ExtensibleObject)this.impl).getObjectTypeDefinition();
        }
    }

    protected abstract static class MetaDataDrivenAttributes<T extends com.dralelor.beehive.core.capi.domain.ExtensibleObject> extends CustomAttributes {
        protected com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition objTypeDef;
        protected T impl;
        protected final ObjectWrapper<?, Object> valueWrapper;

        protected MetaDataDrivenAttributes(T impl, ObjectWrapper<?, ?> valueWrapper) {
            this.impl = impl;
            Objects.requireNonNull(valueWrapper, "valueWrapper missing");
            this.valueWrapper = (ObjectWrapper<?, Object>) valueWrapper;
        }

        public boolean __has(String name) {
            com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition attrDef = this.objTypeDef.getCustomAttributeDefinition(name);
            // A name absent from the type definition reports false; a declared name reports true
            // only while the object holds a stored value for it.
            return attrDef != null ? this.__dohas(attrDef, name) : false;
        }

        protected boolean __dohas(com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition attrDef, String name) {
            return attrDef == null ? false : this.impl.containsValue(attrDef);
        }

        public Object __get(String name) {
            com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition attrDef = this.objTypeDef.getCustomAttributeDefinition(name);
            // Undeclared names yield the PROPERTY_NOT_DECLARED marker rather than null, so the
            // script layer can tell "not declared" from "declared but empty".
            return attrDef == null ? NamedPropertySupport.PROPERTY_NOT_DECLARED : this.valueWrapper.wrap(this.__doget(attrDef));
        }

        protected Object __doget(com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition attrDef) {
            // Only enum-typed attributes are converted; for example, a multi-select value holding
            // two codes becomes an array of two EnumValues, each paired with its display value,
            // while a null or non-array value becomes an empty array.
            if (!attrDef.isEnumValueType()) {
                return this.impl.getValue(attrDef);
            } else if (!attrDef.isSelectMultiple()) {
                Object value = this.impl.getValue(attrDef);
                return EnumValue.Factory.instance.ctor(value, attrDef.getDisplayValue(value));
            } else {
                Object obj = this.impl.getValue(attrDef);
                if (obj != null && obj.getClass().isArray()) {
                    Object[] values = (Object[])obj;
                    EnumValue[] ev = new EnumValue[values.length];

                    for(int i = 0; i < values.length; ++i) {
                        Object o = values[i];
                        ev[i] = EnumValue.Factory.instance.ctor(o, attrDef.getDisplayValue(o));
                    }

                    return ev;
                } else {
                    return new EnumValue[0];
                }
            }
        }

        public void __put(String name, Object value) {
            com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition attrDef = this.objTypeDef.getCustomAttributeDefinition(name);
            if (attrDef == null) {
                // Writing an undeclared name raises a script ReferenceError instead of silently
                // adding a property.
                throw ScriptRuntime.constructError("ReferenceError", "Unknown dynamic property '" + name + "' for class '" + this.getClass() + "'.");
            } else {
                // The script value is converted to its internal form before storing.
                this.__doput(attrDef, name, AdapterFactory.toInternal(value));
            }
        }

        protected void __doput(com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition attrDef, String name, Object value) {
            AVContext context = null;
            // Site-specific attributes are written in the default context when site-specific
            // lookup is disabled; in every other case the provider picks the context for that
            // attribute.
            if (!ServerEnvironment.getInstance().isSiteSpecificAttributeLookupEnabled() && attrDef.isSiteSpecific()) {
                context = DefaultContext.getInstance();
            } else {
                context = AVContextProvider.getInstance().getContext(attrDef);
            }

            this.impl.setValue(attrDef, value, context);
        }

        public void __delete(String name) {
            // Deletion goes by raw attribute name without consulting the type definition, and
            // removal only happens when a non-null value exists, so deleting an absent attribute
            // does nothing.
            Object oldValue = this.impl.getAttribute(name);
            if (oldValue != null) {
                this.impl.removeAttribute(name);
            }

        }

        public Object[] __getIds() {
            ArrayList<String> ids = new ArrayList();
            // Ids follow the sorted definition order; for example, of three declared attributes
            // where one is internal and one has no value, only the remaining one is listed.
            Collection defs = this.objTypeDef.getSortedAttributeDefinitions();

            for (Object def : defs) {
                com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition attrDef = (com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition)def;
                if (!attrDef.isInternal()) {
                    String name = LegacyUtils.safeGet(attrDef.getID());
                    if (this.__dohas(attrDef, name)) {
                        ids.add(name);
                    }
                }
            }

            return ids.toArray();
        }

        public boolean __empty() {
            // Always reports non-empty, whatever attributes are present.
            return false;
        }
    }
}

/*
 * Wraps an object type definition for scripts; unlike the other wrappers it extends Adapter and
 * keeps no factory. The factory accepts Object and casts it in ctor.
 */
package dw.object;

import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The definition of a system or custom object type.
 */
public class ObjectTypeDefinition extends Adapter<com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition> {
    /**
     * Declared on Object, so ctor casts; passing anything that is not an ObjectTypeDefinition
     * fails with ClassCastException.
     */
    public static class Factory extends SimpleAdapterFactory<ObjectTypeDefinition, Object> {
        @Override
        public ObjectTypeDefinition ctor(Object definition) {
            return new ObjectTypeDefinition((com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition)definition);
        }
    }

    protected ObjectTypeDefinition(com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition definition) {
        super(definition);
    }

    public String getID() {
        return impl.getID();
    }
}

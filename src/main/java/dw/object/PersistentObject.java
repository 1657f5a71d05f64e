package dw.object;

import com.dralelor.core.script.capi.adapter.Adapter2;

/**
 * Base of the script API objects that the server keeps in its store.
 */
public abstract class PersistentObject<T extends com.dralelor.beehive.core.capi.domain.PersistentObject, F>
                extends Adapter2<T, F> {
    /**
     * Passes the factory first and the record second, the order Adapter2 takes them in.
     */
    protected PersistentObject(F factory, T impl) {
        super(factory, impl);
    }
}

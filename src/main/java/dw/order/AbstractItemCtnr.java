/*
 * Base of the script containers of items, built over records that carry custom properties and
 * extending Extensible. Its factory holds two injected collection factories for subclasses to use,
 * and the protected constants hold qualifier and ordering keys as String values typed Object.
 * Subclasses must supply getItems.
 */
package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.transport.data.CustomProperties;

import dw.object.Extensible;
import dw.util.Collection;
import dw.util.FilteringCollection;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The base of the order center's containers of items, such as shipping orders.
 */
public abstract class AbstractItemCtnr<R extends CustomProperties, F extends AbstractItemCtnr.Factory<?, ?>> extends Extensible<R, F> {
    /**
     * Qualifier value for product items; the next constant is the one for service items.
     */
    protected static final Object __QualifierProductItems = "PRODUCTITEMS";
    protected static final Object __QualifierServiceItems = "SERVICEITEMS";
    /**
     * Ordering keys: by item ID, by item position, or no ordering at all.
     */
    protected static final Object __OrderByItemID = "ITEMID";
    protected static final Object __OrderByItemPosition = "ITEMPOSITION";
    protected static final Object __OrderByUnsorted = "UNSORTED";

    /**
     * Spring sets both fields only when the factory is a container bean, so the getters return
     * null if the factory was built any other way.
     */
    public abstract static class Factory<T extends Adapter<S>, S> extends Extensible.AbstractFactory<T, S> {
        @Autowired
        private Collection.Factory collectionFactory;
        @Autowired
        private FilteringCollection.Factory filteringCollectionFactory;

        public Collection.Factory getCollectionFactory() {
            return collectionFactory;
        }

        /**
         * The field is a FilteringCollection.Factory but is returned as the wider
         * Collection.Factory type, which compiles only because the first is a subtype of the
         * second.
         */
        public Collection.Factory getFilteringCollectionFactory() {
            return filteringCollectionFactory;
        }
    }

    /**
     * Passes the factory and record unchanged to Extensible.
     */
    protected AbstractItemCtnr(F factory, R object) {
        super(factory, object);
    }

    /**
     * The items of the container.
     */
    public abstract Collection getItems();
}

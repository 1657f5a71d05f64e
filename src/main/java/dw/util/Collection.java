package dw.util;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.AdapterFactory;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import org.springframework.context.annotation.Primary;

/**
 * A script collection over a java.util.Collection of host objects, which it uses as is (no copy).
 */
public class Collection<R extends java.util.Collection<?>, F> extends Adapter2<R, F>
{
    /**
     * Primary, so that a lookup of this type does not also match FilteringCollection.Factory.
     */
    @Primary
    public static class Factory extends SimpleAdapterFactory<Collection<?, ?>, Object>
    {
        /**
         * Wraps a java.util.Collection.
         */
        @Override
        public Collection<?, ?> ctor(Object collection)
        {
            // Anything that is not a java.util.Collection throws ClassCastException.
            return new Collection<java.util.Collection<?>, Factory>(this, (java.util.Collection<?>) collection);
        }

        /**
         * Collects the remaining elements of the iterator into a new collection; null gives null.
         */
        public Collection<?, ?> wrapIterator(java.util.Iterator<?> iterator)
        {
            if (iterator == null)
            {
                return null;
            }
            // Collected into a list because an iterator can be walked only once. An exhausted
            // iterator gives an empty collection, not null.
            java.util.List<Object> elements = new java.util.ArrayList<>();
            iterator.forEachRemaining(elements::add);
            return ctor(elements);
        }
    }

    Collection(F factory, R impl)
    {
        super(factory, impl);
    }

    public Iterator iterator()
    {
        return new Iterator(impl.iterator());
    }

    /**
     * Adds each value as its host object (AdapterFactory.toInternal), so that the collection holds
     * host objects only; true if that changed the collection.
     */
    @SuppressWarnings("unchecked")
    public boolean add(Object... values)
    {
        if (values == null)
        {
            // A single null argument arrives here as a null array. It is added as one null
            // element.
            values = new Object[] { null };
        }
        // Unchecked cast. The underlying collection must accept additions, or add throws.
        java.util.Collection<Object> elements = (java.util.Collection<Object>) impl;
        boolean changed = false;
        for (Object value : values)
        {
            // Uses |= rather than ||, so every value is added even after an earlier one has
            // changed the collection.
            changed |= elements.add(AdapterFactory.toInternal(value));
        }
        return changed;
    }
}

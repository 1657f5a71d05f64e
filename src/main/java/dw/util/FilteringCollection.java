package dw.util;

/**
 * A collection of the items of a container, such as the items of a shipping order.
 */
public class FilteringCollection extends Collection<java.util.Collection<?>, Collection.Factory>
{
    /**
     * A Collection.Factory that makes FilteringCollections (for getFilteringCollectionFactory()).
     */
    public static class Factory extends Collection.Factory
    {
        @Override
        public FilteringCollection ctor(Object collection)
        {
            // Overrides the base ctor, so every collection this factory makes is a
            // FilteringCollection.
            return new FilteringCollection(this, (java.util.Collection<?>) collection);
        }
    }

    /**
     * Package-private, so only the factory or dw.util code creates these.
     */
    FilteringCollection(Collection.Factory factory, java.util.Collection<?> impl)
    {
        super(factory, impl);
    }
}

package dw.util;

import com.dralelor.core.script.capi.adapter.GenericAdapterFactory;
import com.dralelor.kernel.spring.BeanRef;

import javax.inject.Provider;

/**
 * A script iterator over a java.util.Iterator; it gives each element as its script API object.
 */
public class Iterator
{
    /**
     * Reached through the kernel, since a script collection need not have a factory (new ArrayList()).
     */
    private static final Provider<GenericAdapterFactory> genericAdapterFactory =
                    new BeanRef<>(GenericAdapterFactory.class);

    /**
     * The elements of this host iterator reach the script only through next(), which wraps each of
     * them.
     */
    private final java.util.Iterator<?> iterator;

    /**
     * Package-private, so script iterators come only from dw.util code such as
     * Collection.iterator().
     */
    Iterator(java.util.Iterator<?> iterator)
    {
        this.iterator = iterator;
    }

    public boolean hasNext()
    {
        return iterator.hasNext();
    }

    /**
     * The next element, wrapped by GenericAdapterFactory.toAPI (a host object becomes its script
     * API object; a String, a Number or null stays as it is).
     */
    public Object next()
    {
        return genericAdapterFactory.get().toAPI(iterator.next());
    }
}

package dw.util;

/**
 * A script iterator over a java.util.Iterator; it gives the elements as they are stored.
 */
public class Iterator
{
    private final java.util.Iterator<?> iterator;

    Iterator(java.util.Iterator<?> iterator)
    {
        this.iterator = iterator;
    }

    public boolean hasNext()
    {
        return iterator.hasNext();
    }

    public Object next()
    {
        return iterator.next();
    }
}

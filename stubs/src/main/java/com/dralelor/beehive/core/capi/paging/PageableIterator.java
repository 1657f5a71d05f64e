// Host stand-in: an iterator over a query result that also knows the result's size.
package com.dralelor.beehive.core.capi.paging;

public interface PageableIterator<T> extends java.util.Iterator<T>
{
    /**
     * The number of elements of the whole result.
     */
    int getElementCount();
}

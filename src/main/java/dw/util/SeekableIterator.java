package dw.util;

import com.dralelor.beehive.core.capi.paging.PageableIterator;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A script iterator over a host query result.
 */
public class SeekableIterator extends Iterator
{
    public static class Factory extends SimpleAdapterFactory<SeekableIterator, PageableIterator<?>>
    {
        @Override
        public SeekableIterator ctor(PageableIterator<?> iterator)
        {
            return new SeekableIterator(iterator);
        }

        /**
         * Wraps a host query result; null gives null.
         */
        public SeekableIterator ctorPI(PageableIterator<?> iterator)
        {
            // Calls wrap, not ctor, because ctor on null would build an iterator that fails on its
            // first use.
            return wrap(iterator);
        }
    }

    SeekableIterator(PageableIterator<?> iterator)
    {
        super(iterator);
    }
}

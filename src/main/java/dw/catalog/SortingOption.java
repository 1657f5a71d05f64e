/*
 * Wraps any object as a storefront sorting option; the wrapped type is Object and the class
 * declares no accessors of its own.
 */
package dw.catalog;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A way of sorting search results that the storefront offers.
 */
public class SortingOption extends Adapter2<Object, SortingOption.Factory>
{
    /**
     * Takes any object; no type check is made.
     */
    public static class Factory extends SimpleAdapterFactory<SortingOption, Object>
    {
        @Override
        public SortingOption ctor(final Object iobj)
        {
            return new SortingOption(this, iobj);
        }
    }

    private SortingOption(final Factory factory, final Object iobj)
    {
        super(factory, iobj);
    }
}

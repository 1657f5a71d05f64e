/*
 * Wraps any object as a category sorting rule; the wrapped type is Object and no accessors are
 * declared here.
 */
package dw.catalog;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A rule by which the products of a category are sorted.
 */
public class SortingRule extends Adapter2<Object, SortingRule.Factory>
{
    /**
     * Takes any object; no type check is made.
     */
    public static class Factory extends SimpleAdapterFactory<SortingRule, Object>
    {
        @Override
        public SortingRule ctor(final Object iobj)
        {
            return new SortingRule(this, iobj);
        }
    }

    private SortingRule(final Factory factory, final Object iobj)
    {
        super(factory, iobj);
    }
}

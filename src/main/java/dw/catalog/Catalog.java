/*
 * Wraps an organization catalog for scripts. Factory.ctor creates each wrapper and passes itself
 * in, and getID reads the ID from the wrapped catalog on every call.
 */
package dw.catalog;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A catalog of the organization.
 */
public class Catalog extends Adapter2<com.dralelor.component.mvc.capi.catalog.Catalog, Catalog.Factory>
{
    /**
     * With a private constructor, new Catalog wrappers are made here.
     */
    public static class Factory extends SimpleAdapterFactory<Catalog, com.dralelor.component.mvc.capi.catalog.Catalog>
    {
        @Override
        public Catalog ctor(final com.dralelor.component.mvc.capi.catalog.Catalog iobj)
        {
            return new Catalog(this, iobj);
        }
    }

    private Catalog(final Factory factory, final com.dralelor.component.mvc.capi.catalog.Catalog iobj)
    {
        super(factory, iobj);
    }

    /**
     * Delegates to the wrapped catalog; no value is kept in the wrapper.
     */
    public String getID()
    {
        return impl.getID();
    }
}

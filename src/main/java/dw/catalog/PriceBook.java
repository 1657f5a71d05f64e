/*
 * Wraps a pricing price book for scripts. Factory.ctor builds each wrapper bound to this factory,
 * and getID passes straight through to the wrapped price book.
 */
package dw.catalog;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A price book of the organization.
 */
public class PriceBook extends Adapter2<com.dralelor.component.pricing.capi.pricebook.PriceBook, PriceBook.Factory>
{
    /**
     * The Catalog-style pattern: private constructor, so creation goes through this factory.
     */
    public static class Factory extends SimpleAdapterFactory<PriceBook, com.dralelor.component.pricing.capi.pricebook.PriceBook>
    {
        @Override
        public PriceBook ctor(final com.dralelor.component.pricing.capi.pricebook.PriceBook iobj)
        {
            return new PriceBook(this, iobj);
        }
    }

    private PriceBook(final Factory factory, final com.dralelor.component.pricing.capi.pricebook.PriceBook iobj)
    {
        super(factory, iobj);
    }

    /**
     * Read from the wrapped price book on each call.
     */
    public String getID()
    {
        return impl.getID();
    }
}

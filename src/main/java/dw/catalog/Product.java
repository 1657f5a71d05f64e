/*
 * Wraps a catalog product for scripts. Factory.ctor builds each wrapper; getID reads the product's
 * ID, and getAvailabilityModel fetches the product's availability for the current site domain and
 * wraps it in a new ProductAvailabilityModel.
 */
package dw.catalog;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A product of the catalog.
 */
public class Product extends Adapter2<com.dralelor.beehive.xcs.capi.product.Product, Product.Factory>
{
    public static class Factory extends SimpleAdapterFactory<Product, com.dralelor.beehive.xcs.capi.product.Product>
    {
        @Override
        public Product ctor(com.dralelor.beehive.xcs.capi.product.Product object)
        {
            return new Product(this, object);
        }
    }

    /**
     * Protected rather than private, so subclasses and this package can also create Product
     * wrappers.
     */
    protected Product(Factory factory, com.dralelor.beehive.xcs.capi.product.Product object)
    {
        super(factory, object);
    }

    public String getID()
    {
        return impl.getID();
    }

    /**
     * Uses the site domain from the DomainProvider singleton, and builds a fresh model on every
     * call instead of using a factory.
     */
    public ProductAvailabilityModel getAvailabilityModel()
    {
        return new ProductAvailabilityModel(impl.getAvailabilityModel(
                        com.dralelor.beehive.core.capi.domain.DomainProvider.getInstance().getSiteDomain()));
    }
}

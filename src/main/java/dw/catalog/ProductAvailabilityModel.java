package dw.catalog;

import java.math.BigDecimal;

/**
 * The availability of a product on the current site.
 */
public class ProductAvailabilityModel
{
    private final com.dralelor.beehive.xcs.capi.product.ProductAvailabilityModel impl;

    /**
     * Package-private. Product.getAvailabilityModel creates these.
     */
    ProductAvailabilityModel(com.dralelor.beehive.xcs.capi.product.ProductAvailabilityModel impl)
    {
        this.impl = impl;
    }

    /**
     * True if one piece of the product can be ordered: the site's inventory list has a record of it
     * that has one available.
     */
    public boolean isOrderable()
    {
        // A product with no inventory record is never orderable. The record is asked for twice,
        // once to test it and once to check availability for a quantity of one.
        return impl.getInventoryRecord() != null && impl.getInventoryRecord().isAvailable(BigDecimal.ONE, null);
    }
}

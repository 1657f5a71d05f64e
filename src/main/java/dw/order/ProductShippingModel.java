package dw.order;

import dw.catalog.Product;

/**
 * The shipping of one product.
 */
public class ProductShippingModel {
    private final Product product;

    /**
     * Package-private, so only code in dw.order creates these models.
     */
    ProductShippingModel(Product product) {
        this.product = product;
    }
}

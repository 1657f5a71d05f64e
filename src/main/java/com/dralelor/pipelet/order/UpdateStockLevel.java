package com.dralelor.pipelet.order;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.foundation.quantity.Quantity;
import com.dralelor.beehive.xcs.capi.product.Product;
import com.dralelor.beehive.xcs.internal.inventory.FinalizeInventoryTransactionListener;
import com.dralelor.beehive.xcs.internal.inventory.InventoryChange;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiFunction;

/**
 * <p>UpdateStockLevel</p>
 *
 * <p>This pipelet reserves stock for the specified product and quantity, including the products
 * contained in product bundles. If a reservation fails, the pipelet returns the error port.</p>
 */
@Deprecated
public class UpdateStockLevel extends Pipelet
{
    /**
     * The required pipeline dictionary parameter containing the product that shall be updated
     */
    public static final String DN_PRODUCT = "Product";

    /**
     * The required pipeline dictionary parameter defining the amount
     */
    public static final String DN_QUANTITY = "Quantity";

    /**
     * <p>Executes the main pipelet code.</p>
     *
     * @param dict The pipeline dictionary holding relevant data
     * @return Integer with the exit code. 1 for success and 2 for failed reserve.
     * @throws PipeletExecutionException if a mandatory input parameter is missing
     */
    public int execute(PipelineDictionary dict) throws PipeletExecutionException
    {
        //1. Get pipelet parameters and validate input
        final Product product = (Product)dict.get(DN_PRODUCT);
        if (product == null)
        {
            throw new PipeletExecutionException("Mandatory input parameter '" + DN_PRODUCT + "' not available in pipeline dictionary.");
        }

        Number rawAmount = (Number)dict.get(DN_QUANTITY);
        if (rawAmount == null)
        {
            throw new PipeletExecutionException("Mandatory input parameter '" + DN_QUANTITY + "' not available in pipeline dictionary.");
        }

        final Domain site = DomainProvider.getInstance().getSiteDomain();
        // The quantity passes through double before becoming a BigDecimal, so a fractional input
        // such as 1.5 arrives as 1.5, while values beyond double precision are rounded first.
        final BigDecimal amount = BigDecimal.valueOf(rawAmount.doubleValue());
        final String basketScope;

        //2. Keep the inventory on the product updated after the transaction
        final FinalizeInventoryTransactionListener transactionListener = FinalizeInventoryTransactionListener.getTransactionListener(false);
        // With no transaction listener the reservation is made final right away; otherwise it is
        // held temporarily under the listener's last basket scope.
        if (transactionListener == null)
        //no transaction listener: reserve directly
        {
            // Any failed reservation of the product or of a bundled item yields exit code 2.
            boolean result = reserveFinalProduct(product, amount, site);

            //5.Return appropriate exit code
            if (result)
            {
                return PIPELET_NEXT;
            }
            return PIPELET_ERROR;
        }

        else
        {
            basketScope = transactionListener.getLastBasketScope();
            // availability is not validated for the temporary reservation
            boolean validateAvailability = false;

            // This path reserves the product itself before any bundled items, so a failure here
            // returns 2 without touching the bundle contents.
            InventoryChange result = product.getAvailabilityModel(site).reserveTemporary(basketScope, amount, validateAvailability);
            if (!result.isSuccess())
            {
                return PIPELET_ERROR;
            }

            //6. If this is a product bundle, update the stock levels of all included products
            if (product.isProductBundle())
            {
                // Each pair already carries the total quantity for the whole order, so the amounts
                // are not multiplied again here.
                List<ProductQuantityPair> bundledProducts = getBundledProductsRecursive(product, amount);
                for (ProductQuantityPair pair : bundledProducts)
                {
                    Product includedProduct = pair.getProduct();
                    BigDecimal includedAmount = pair.getQuantity();
                    // A missing product or quantity ends the loop with exit code 2; temporary
                    // reservations made earlier in the loop are not undone here.
                    if (includedProduct == null || includedAmount == null)
                    {
                        //safeguard against invalid data contained in the product bundle
                        return PIPELET_ERROR;
                    }
                    InventoryChange bundleProductChange = includedProduct.getAvailabilityModel(site).reserveTemporary(basketScope, includedAmount, validateAvailability);
                    if (!bundleProductChange.isSuccess())
                    {
                        return PIPELET_ERROR;
                    }
                }
            }
        }

        // Reached only when the temporary path reserved the product and, for a bundle, every
        // bundled item.
        return PIPELET_NEXT;
    }

    /**
     * Performs the reserve using the standard mechanism
     *
     * @param product the product instance. It can be single product or product bundle.
     * @param amount the reserve amount
     * @param domain the site domain.
     * @return true if all reserve were successful, false otherwise
     */
    private boolean reserveFinalProduct(Product product, BigDecimal amount, Domain domain)
    {
        // The reservation is made final with availability validation enabled, unlike the temporary
        // path, which skips it.
        BiFunction<Product, BigDecimal, InventoryChange> reserveFinalProduct =
            (prod, bundledProductQuantity) -> prod.getAvailabilityModel(domain).reserveOnOrderOrFinal(null,
                                                                                                      bundledProductQuantity, null, true);

        boolean result = true;
        List<ProductQuantityPair> bundledProducts = getBundledProductsRecursive(product, amount);
        for (ProductQuantityPair pair : bundledProducts)
        {
            Product includedProduct = pair.getProduct();
            BigDecimal includedAmount = pair.getQuantity();
            // The bitwise and keeps calling the reservation for every item even after one fails,
            // so all remaining items are still reserved and only the combined result is reported.
            result &= reserveFinalProduct.apply(includedProduct, includedAmount).isSuccess();
        }
        // The product itself is reserved last, after its bundled items, and its result is combined
        // with theirs.
        result &= reserveFinalProduct.apply(product, amount).isSuccess();
        return result;
    }

    /**
     * Collects the recursive bundle products hierarchy in a flat list
     *
     * @param product the bundle product.
     * @param amount the amount of the bundle products
     * @return the list of products.
     */
    private List<ProductQuantityPair> getBundledProductsRecursive(Product product, BigDecimal amount)
    {
        // A plain product has no bundled items, so callers get an empty, immutable list and
        // reserve only the product itself.
        if (!(product.isProductBundle()))
        {
            return Collections.emptyList();
        }
        //1. Collect all bundled products with their total quantities.
        List<ProductQuantityPair> result = new ArrayList<>();
        // The list is flat and in depth-first order: each nested bundle is followed directly by
        // its own contents.
        addBundledProductsRecursive(result, product, amount);

        return result;
    }

    /**
     * Adds the included bundles to the result list.
     *
     * @param result list where to add the include products.
     * @param product parent bundle product.
     * @param amount the total amount of the parent bundle product.
     */
    private void addBundledProductsRecursive(List<ProductQuantityPair> result, Product product, BigDecimal amount)
    {
        // Nested bundles are walked by recursion with no cycle guard, so a bundle that contains
        // itself again would not terminate.
        Iterator<Product> i = product.createBundledProductsIterator();
        while (i.hasNext())
        {
            Product bundledProduct = i.next();
            Quantity bundledProductQuantityPO = product.getBundledProductQuantity(bundledProduct);
            // Quantities multiply down the hierarchy: ordering 2 of a bundle that holds 3 of a
            // sub-bundle holding 4 of an item gives 6 sub-bundles and 24 of the item.
            BigDecimal totalBundleProductQuantity = amount.multiply(bundledProductQuantityPO.getValue());
            result.add(new ProductQuantityPair(bundledProduct, totalBundleProductQuantity));
            // A nested bundle is added itself and then expanded, so both the bundle and its
            // contents get reserved.
            if (bundledProduct.isProductBundle())
            {
                addBundledProductsRecursive(result, bundledProduct, totalBundleProductQuantity);
            }
        }
    }

    /**
     * <p>ProductQuantityPair</p>
     *
     * <p>Pairs a bundled product with its total quantity.</p>
     */
    class ProductQuantityPair implements Comparable<ProductQuantityPair>
    {
        private final Product product;
        private final BigDecimal quantity;

        public ProductQuantityPair(Product product, BigDecimal quantity)
        {
            this.product = product;
            this.quantity = quantity;
        }

        public Product getProduct()
        {
            return product;
        }

        public BigDecimal getQuantity()
        {
            return quantity;
        }

        @Override
        public int compareTo(ProductQuantityPair o)
        {
            // Pairs are ordered by SKU, with a null product or null SKU sorting first; a null
            // argument is rejected rather than ordered.
            if (o == null)
            {
                throw new IllegalArgumentException("ProductQuantityPair must not be null.");
            }
            Product p1 = getProduct();
            Product p2 = o.getProduct();

            if ((p1 == null) && (p2 == null))
            {
                return 0;
            }
            if (p1 == null)
            {
                return -1;
            }
            if (p2 == null)
            {
                return 1;
            }

            String sku1 = p1.getSKU();
            String sku2 = p2.getSKU();
            if ((sku1 == null) && (sku2 == null))
            {
                return 0;
            }
            if (sku1 == null)
            {
                return -1;
            }
            if (sku2 == null)
            {
                return 1;
            }
            return sku1.compareTo(sku2);
        }

        @Override
        public String toString()
        {
            return product.getSKU() + ":" + getQuantity();
        }
    }

}

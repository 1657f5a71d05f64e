package dw.catalog;

import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeValueDefinition;
import com.dralelor.beehive.xcs.internal.product.VariationAttributePO;
import com.dralelor.component.search.internal.result.XProductHit;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import dw.content.MediaFile;
import dw.util.List;
import dw.value.Money;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Represents a product search result hit.
 */
public class ProductSearchHit extends Adapter2<XProductHit, ProductSearchHit.Factory>
{
    /**
     * Implements the variation value factories interface so this factory can be handed straight to
     * ProductVariationAttributeValue.
     */
    public static class Factory extends SimpleAdapterFactory<ProductSearchHit,XProductHit> implements ProductVariationAttributeValue.Factories
    {
        @Autowired private List.Factory listFactory;
        @Autowired private dw.util.ArrayList.Factory arrayListFactory;
        @Autowired private Money.Factory moneyFactory;
        @Autowired private Product.Factory productFactory;
        @Autowired private MediaFile.Factory mediaFileFactory;

        @Override
        public List.Factory getListFactory()
        {
            return listFactory;
        }

        public dw.util.ArrayList.Factory getArrayListFactory()
        {
            return arrayListFactory;
        }

        public Money.Factory getMoneyFactory()
        {
            return moneyFactory;
        }

        public Product.Factory getProductFactory()
        {
            return productFactory;
        }

        @Override
        public MediaFile.Factory getMediaFileFactory()
        {
            return mediaFileFactory;
        }

        @Override
        public ProductSearchHit ctor( XProductHit iobj )
        {
            return new ProductSearchHit(this, iobj);
        }
    }

    /**
     * Constructs a new product search hit wrapper.
     * 
     * @param factory
     *            Adapter factory containing supporting mappings and objects.
     * @param iobj
     *            The underlying XProductHit.
     */
    private ProductSearchHit( Factory factory, XProductHit iobj )
    {
        super(factory, iobj);
    }

    /**
     * Returns the product for the current hit.
     * 
     * @return the product.
     */
    public Product getProduct()
    {
        return __factory().getProductFactory().wrap(impl.getProduct());
    }

    /**
     * Returns the ID of the represented product.
     * 
     * @return the represented product ID.
     */
    public String getProductID()
    {
        return impl.getProductID();
    }

    /**
     * Returns a collection of represented products.
     * 
     * @return the represented products.
     */
    public List getRepresentedProducts()
    {
        // The cast assumes the hit returns a java.util.ArrayList; any other collection type fails
        // with a ClassCastException.
        return __factory().getArrayListFactory().wrap((ArrayList) impl.getRepresentedProducts());
    }

    /**
     * Returns a collection of represented product IDs.
     * 
     * @return the represented product IDs.
     */
    public List getRepresentedProductIDs()
    {
        return __factory().getArrayListFactory().wrap((ArrayList) impl.getRepresentedProductIDs());
    }

    /**
     * Returns the first represented product.
     *
     * @return the first represented product.
     */
    public Product getFirstRepresentedProduct()
    {
        return __factory().getProductFactory().wrap(impl.getFirstRepresentedProduct());
    }

    /**
     * Returns the ID of the first represented product.
     *
     * @return the ID of the first represented product.
     */
    public String getFirstRepresentedProductID()
    {
        return impl.getFirstRepresentedProductID();
    }

    /**
     * Returns the last represented product.
     *
     * @return the last represented product.
     */
    public Product getLastRepresentedProduct()
    {
        return __factory().getProductFactory().wrap(impl.getLastRepresentedProduct());
    }

    /**
     * Returns the ID of the last represented product.
     *
     * @return the ID of the last represented product.
     */
    public String getLastRepresentedProductID()
    {
        return impl.getLastRepresentedProductID();
    }

    /**
     * Returns the minimum price for the products in the hit.
     * 
     * @return the minimum price for all products in the hit.
     */
    public Money getMinPrice()
    {
        return __factory().getMoneyFactory().wrap(impl.getMinPrice());
    }

    /**
     * Returns the maximum price for the products in the hit.
     * 
     * @return the maximum price for all products in the hit.
     */
    public Money getMaxPrice()
    {
        return __factory().getMoneyFactory().wrap(impl.getMaxPrice());
    }

    /**
     * Returns a list of all represented variation values for the specified product variation attribute.
     * 
     * @param va
     *            Product variation attribute or variation attribute ID.
     * @return A list of all represented variation values.
     */
    public List getRepresentedVariationValues( Object va )
    {
        // Null is rejected up front; after that only a variation attribute or its string ID is
        // accepted, and any other type raises IllegalArgumentException.
        NullArgumentException.assertArgs("ProductSearchHit.getRepresentedVariationValues(Object)", new Object[] { va });

        if (va instanceof ProductVariationAttribute)
        {
            return getRepresentedVariationValues((ProductVariationAttribute) va);
        }
        else if (va instanceof String)
        {
            return getRepresentedVariationValues((String) va);
        }

        throw new IllegalArgumentException("Invalid parameter passed to getRepresentedVariationValues()");
    }

    private List getRepresentedVariationValues( ProductVariationAttribute va )
    {
        // One wrapper is created per value definition, each tied to the same attribute, preserving
        // the order the hit returns.
        Collection<ObjectAttributeValueDefinition> values = impl.getRepresentedVariationValues(va.__impl());
        ArrayList<ProductVariationAttributeValue> result = new ArrayList<ProductVariationAttributeValue>(values.size());
        for (ObjectAttributeValueDefinition oavd : values)
        {
            result.add(new ProductVariationAttributeValue(((ProductVariationAttributeValue.Factories) __factory()), va, oavd));
        }
        return __factory().getArrayListFactory().wrap(result);
    }

    private List getRepresentedVariationValues( String variationAttributeID )
    {
        NullArgumentException.assertArgs("ProductSearchHit.getRepresentedVariationValues(String)", new Object[] { variationAttributeID });

        // Variation attributes are defined on the master, so a variant product is swapped for its
        // master before searching for the attribute ID.
        com.dralelor.beehive.xcs.capi.product.Product product = getProduct().__impl();
        if (product != null && product.isMastered())
        {
            product = product.getMasterProduct();
        }

        // The attribute is matched by exact, case-sensitive ID; the first match wins.
        for (Iterator iter = product.createVariationAttributesIterator(); iter.hasNext();)
        {
            VariationAttributePO va = (VariationAttributePO) iter.next();

            if (va.getID().equals(variationAttributeID))
            {
                return getRepresentedVariationValues(new ProductVariationAttribute(va, product));
            }
        }
        // An unknown attribute ID yields an empty list rather than an error.
        return __factory().getArrayListFactory().getEmptyList();
    }

    /**
     * Returns whether the prices of the products in this hit form a range.
     *
     * @return {@code true} if this hit represents a price range, {@code false} otherwise.
     */
    public boolean isPriceRange()
    {
        return impl.isPriceRange();
    }

    /**
     * Returns the IDs of the discounted promotions of this hit.
     *
     * @return the list of promotion IDs.
     */
    public List getDiscountedPromotionIDs()
    {
        // The promotion ID lists carry the same ArrayList cast assumption as the represented
        // product lists.
        return __factory().getArrayListFactory().wrap((ArrayList) impl.getDiscountedPromotionIds());
    }

    /**
     * Returns the IDs of the qualifying promotions of this hit.
     *
     * @return the list of promotion IDs.
     */
    public List getQualifyingPromotionIDs()
    {
        return __factory().getArrayListFactory().wrap((ArrayList) impl.getQualifyingPromotionIds());
    }

    /**
     * Returns the IDs of the bonus promotions of this hit.
     *
     * @return the list of promotion IDs.
     */
    public List getBonusPromotionIDs()
    {
        return __factory().getArrayListFactory().wrap((ArrayList) impl.getBonusPromotionIds());
    }

    /**
     * Returns the IDs of all promotions of this hit.
     *
     * @return the list of promotion IDs.
     */
    public List getAllPromotionIDs()
    {
        return __factory().getArrayListFactory().wrap((ArrayList) impl.getAllPromotionIds());
    }
}

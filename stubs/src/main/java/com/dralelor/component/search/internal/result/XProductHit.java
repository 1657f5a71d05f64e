// Host stand-in: a product hit of a product index (see IndexTask): a product (a master or a product
// without variants), the products it represents (a master's variants, or the product itself) and
// their lowest and highest price, and the IDs of the promotions that discount them or that they qualify
// for; the promotion engine has no bonus promotions.
package com.dralelor.component.search.internal.result;

import com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeDefinition;
import com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeValueDefinition;
import com.dralelor.beehive.foundation.quantity.Money;
import com.dralelor.beehive.xcs.capi.product.Product;
import com.dralelor.beehive.xcs.internal.product.VariationAttributePO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.lucene.document.Document;

public class XProductHit
{
    private final Document document;

    public XProductHit(Document document)
    {
        this.document = document;
    }

    public String getProductID()
    {
        return document.get("ID");
    }

    public Product getProduct()
    {
        return Product.getProduct(getProductID());
    }

    public List getRepresentedProductIDs()
    {
        return new ArrayList<>(List.of(document.getValues("Represented")));
    }

    public List getRepresentedProducts()
    {
        return ((List<String>)getRepresentedProductIDs()).stream().map(Product::getProduct).filter(Objects::nonNull)
                        .collect(Collectors.toCollection(ArrayList::new));
    }

    public String getFirstRepresentedProductID()
    {
        return (String)getRepresentedProductIDs().get(0);
    }

    public Product getFirstRepresentedProduct()
    {
        return Product.getProduct(getFirstRepresentedProductID());
    }

    public String getLastRepresentedProductID()
    {
        List<?> ids = getRepresentedProductIDs();
        return (String)ids.get(ids.size() - 1);
    }

    public Product getLastRepresentedProduct()
    {
        return Product.getProduct(getLastRepresentedProductID());
    }

    /**
     * The lowest price of the represented products; not available if none has a price.
     */
    public Money getMinPrice()
    {
        return new Money(document.get("Currency"), document.get("MinPrice"));
    }

    public Money getMaxPrice()
    {
        return new Money(document.get("Currency"), document.get("MaxPrice"));
    }

    public boolean isPriceRange()
    {
        return !Objects.equals(document.get("MinPrice"), document.get("MaxPrice"));
    }

    /**
     * The values of the variation attribute (a custom attribute of the type Product) that the
     * represented products have, in the order of the attribute's definition.
     */
    public Collection<ObjectAttributeValueDefinition> getRepresentedVariationValues(VariationAttributePO attribute)
    {
        List<Product> products = getRepresentedProducts();
        ObjectAttributeDefinition definition = products.isEmpty() ? null
            : products.get(0).getObjectTypeDefinition().getCustomAttributeDefinition(attribute.getID());
        if (definition == null)
        {
            return List.of();
        }
        Set<String> values = products.stream().map(p -> String.valueOf(p.getAttribute(attribute.getID()))).collect(Collectors.toSet());
        return definition.getValueDefinitions().stream().filter(v -> values.contains(String.valueOf(v.getValue()))).toList();
    }

    private ArrayList<String> promotionIds(String... fields)
    {
        return Arrays.stream(fields).flatMap(field -> Arrays.stream(document.getValues(field))).distinct()
                        .collect(Collectors.toCollection(ArrayList::new));
    }

    public List getDiscountedPromotionIds()
    {
        return promotionIds("DiscountedPromotion");
    }

    public List getQualifyingPromotionIds()
    {
        return promotionIds("QualifyingPromotion");
    }

    public List getBonusPromotionIds()
    {
        return new ArrayList<>();
    }

    public List getAllPromotionIds()
    {
        return promotionIds("DiscountedPromotion", "QualifyingPromotion");
    }
}

// Host stand-in: a product line item of a basket or order, a record of kind ProductLineItem (see
// LineItemCtnr) with the attributes ProductID and Quantity (and Bonus, true for a bonus product). Its base
// price is its product's attribute Price (0 if the product has none).
package com.dralelor.beehive.bts.capi.orderprocess;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.xcs.capi.product.Product;
import com.dralelor.host.Record;

import java.math.BigDecimal;

public class ProductLineItem extends ExtensibleObject
{
    public ProductLineItem(Record record)
    {
        super(record);
    }

    public String getProductID()
    {
        return (String)record.get("ProductID");
    }

    /**
     * The product; null if the catalog does not hold it.
     */
    public Product getProduct()
    {
        return Product.getProduct(getProductID());
    }

    public BigDecimal getQuantity()
    {
        return new BigDecimal(record.get("Quantity").toString().trim());
    }

    public BigDecimal getBasePrice()
    {
        Product product = getProduct();
        Object price = product == null ? null : product.getRecord().get("Price");
        return price == null ? BigDecimal.ZERO : new BigDecimal(price.toString().trim());
    }

    public boolean isBonusProductLineItem()
    {
        return Boolean.parseBoolean(String.valueOf(record.get("Bonus")));
    }
}

// Host stand-in: a product line item of a basket or order, a record of kind ProductLineItem (see
// LineItemCtnr) with the attributes ProductID and Quantity. Its price is the product's attribute
// Price (the price of one, in the site's currency) times the quantity.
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

    /**
     * The price of the item; null if the product has none.
     */
    public BigDecimal getPrice()
    {
        Product product = getProduct();
        Object price = product == null ? null : product.getAttribute("Price");
        return price == null ? null : new BigDecimal(price.toString().trim()).multiply(getQuantity());
    }
}

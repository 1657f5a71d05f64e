// Host stand-in: a product line item of a basket or order, a record of kind ProductLineItem (see
// LineItemCtnr) with the attributes ProductID and Quantity (and Bonus, true for a bonus product). Its base
// price is the product's price on the basket's site, the lowest of the site's price books (see
// PriceBookMgr.getPrice); its price is that times the quantity.
package com.dralelor.beehive.bts.capi.orderprocess;

import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.foundation.quantity.Money;
import com.dralelor.beehive.xcs.capi.product.Product;
import com.dralelor.component.pricing.capi.pricebook.PriceBookMgr;
import com.dralelor.host.Record;
import com.dralelor.kernel.spring.Beans;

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
     * The price of one; 0 if no price book of the site prices the product.
     */
    public BigDecimal getBasePrice()
    {
        Money price = unitPrice();
        return price == null ? BigDecimal.ZERO : price.getValue();
    }

    /**
     * The price of the item; null if no price book of the site prices the product.
     */
    public BigDecimal getPrice()
    {
        Money price = unitPrice();
        return price == null ? null : price.getValue().multiply(getQuantity());
    }

    private Money unitPrice()
    {
        return Beans.getBean(PriceBookMgr.class).getPrice(Beans.getBean(DomainMgr.class).getDomainByName(record.getDomain()),
                        getProductID());
    }

    public boolean isBonusProductLineItem()
    {
        return Boolean.parseBoolean(String.valueOf(record.get("Bonus")));
    }
}

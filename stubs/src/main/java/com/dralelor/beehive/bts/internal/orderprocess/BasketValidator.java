// Host stand-in: checks a basket before an order is created from it: it is open and holds at least
// one product line item, each of a product of the catalog and of a positive quantity.
package com.dralelor.beehive.bts.internal.orderprocess;

import com.dralelor.beehive.bts.capi.orderprocess.ProductLineItem;
import com.dralelor.beehive.bts.capi.orderprocess.basket.Basket;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("BasketValidator")
public class BasketValidator
{
    public boolean isBasketValid(Basket basket)
    {
        List<ProductLineItem> items = basket.getProductLineItems();
        return basket.getStatus() == Basket.OPEN && !items.isEmpty()
            && items.stream().allMatch(item -> item.getProduct() != null && item.getQuantity().signum() > 0);
    }
}

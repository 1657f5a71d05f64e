// Host stand-in: decides which of a customer's baskets a lookup may give.
package com.dralelor.beehive.bts.capi.orderprocess.basket;

public interface CustomerBasketAccess
{
    boolean grants(Basket basket);
}

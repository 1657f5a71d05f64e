// Host stand-in: the storefront's access to a customer's baskets: the open ones, an agent's basket
// only while an agent user is logged into the session.
package com.dralelor.beehive.bts.capi.orderprocess.basket;

import com.dralelor.beehive.core.capi.request.Request;

public class CustomerBasketAccessImpl implements CustomerBasketAccess
{
    @Override
    public boolean grants(Basket basket)
    {
        return basket.getStatus() == Basket.OPEN && (!basket.isAgentBasket() || Request.getCurrent().getSession().isUserLoggedIn());
    }
}

// Host stand-in: the order initializers.
package com.dralelor.beehive.bts.capi.orderprocess;

import com.dralelor.beehive.core.capi.request.Request;

public class OrderInitializers
{
    /**
     * Gives the order the locale of the current request (attribute CustomerLocaleID).
     */
    public static OrderInitializer fromSession()
    {
        String locale = Request.getCurrent().getLocale().getID();
        return order -> order.getRecord().set("CustomerLocaleID", locale);
    }
}

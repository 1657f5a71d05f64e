// Host stand-in: what an import pipelet imports; it names the run's log file.
package com.dralelor.component.impex.capi.helper;

public enum ImpexContext
{
    ABTEST, ACTIVE_DATA, PROMOTION_AGR, CATALOG, CONTENT, COUPON, CUSTOM_OBJECT, CUSTOMER_GROUP, CUSTOMERLIST, CUSTOMER,
    GIFT_CERTIFICATES, INVENTORY
}

// Host stand-in: a group of the line items of a basket or order (a shipment), with its prices.
package com.dralelor.beehive.bts.capi.orderprocess;

import com.dralelor.beehive.foundation.quantity.Money;

import java.util.Collection;

public interface LineItemGroup
{
    Money getNetPrice();

    Money getGrossPrice();

    Money getTax();

    Collection<?> getProductLineItems();

    Collection<?> getGiftCertificateLineItems();
}

// Host stand-in: shipping costs. A shipment's cost is its method's cost (its attribute
// ShippingMethodID, or the site's default method) for the value of its product line items (the
// products' prices, see ProductLineItem.getPrice; items without a price count nothing); it is kept
// in the shipment's attribute ShippingCost (none where no method or cost table entry covers it).
package com.dralelor.beehive.bsc.capi.shipping;

import com.dralelor.beehive.bts.capi.orderprocess.LineItemCtnr;
import com.dralelor.beehive.bts.capi.orderprocess.ProductLineItem;
import com.dralelor.beehive.bts.capi.orderprocess.Shipment;
import com.dralelor.beehive.foundation.quantity.Money;

import java.math.BigDecimal;
import java.util.Objects;

import org.springframework.stereotype.Component;

@Component("ShippingMgr")
public class ShippingMgr
{
    private final ShippingMethodMgr shippingMethodMgr;

    public ShippingMgr(ShippingMethodMgr shippingMethodMgr)
    {
        this.shippingMethodMgr = shippingMethodMgr;
    }

    /**
     * The method's cost for the order value, in the method's currency; not available if the value
     * is not or no entry of the cost table covers it.
     */
    public Money getScaledShippingCost(ShippingMethod method, Money orderValue)
    {
        return new Money(method.getCurrencyMnemonic(), orderValue.isAvailable() ? method.getCost(orderValue.getValue()) : null);
    }

    public void applyShippingCost(LineItemCtnr lineItemCtnr)
    {
        for (Shipment shipment : lineItemCtnr.getLineItemGroups())
        {
            Object id = shipment.getAttribute("ShippingMethodID");
            ShippingMethod method = id != null ? shippingMethodMgr.getShippingMethod(lineItemCtnr.getDomain(), id.toString())
                : shippingMethodMgr.getDefaultShippingMethod(lineItemCtnr.getDomain());
            BigDecimal value = shipment.getProductLineItems().stream().map(ProductLineItem::getPrice).filter(Objects::nonNull)
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal cost = method == null ? null : method.getCost(value);
            shipment.setAttribute("ShippingCost", cost == null ? null : cost.toPlainString());
        }
    }
}

// Host stand-in: the import of the returns feed (see ShippingOrderStatusImportFeedTaskDef): each line
// "<order number>,<product ID>,<quantity>" returns that quantity of one of the order's product line
// items of the product, adding it to the item's ReturnedQuantity; more than any item has left to
// return fails.
package com.dralelor.component.impex.ordercenter.returns;

import com.dralelor.beehive.bts.capi.orderprocess.OrderProcessMgr;
import com.dralelor.beehive.bts.capi.orderprocess.ProductLineItem;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Order;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.component.impex.ordercenter.FeedType;
import com.dralelor.component.impex.ordercenter.shipping.ShippingOrderStatusImportFeedTaskDef;
import com.dralelor.kernel.spring.Beans;

import java.math.BigDecimal;

public class ReturnImportFeedTaskDef extends ShippingOrderStatusImportFeedTaskDef
{
    @Override
    public FeedType getFeedType()
    {
        return FeedType.RETURN;
    }

    private static BigDecimal returned(ProductLineItem item)
    {
        Object returned = item.getAttribute("ReturnedQuantity");
        return returned == null ? BigDecimal.ZERO : new BigDecimal(returned.toString());
    }

    @Override
    protected Object importLine(Domain domain, String[] fields)
    {
        Order order = Beans.getBean(OrderProcessMgr.class).getOrder(fields[0], domain);
        BigDecimal quantity = new BigDecimal(fields[2]);
        ProductLineItem item = order == null ? null : order.getProductLineItems().stream().filter(i -> i.getProductID().equals(fields[1])
            && quantity.signum() > 0 && i.getQuantity().subtract(returned(i)).compareTo(quantity) >= 0).findFirst().orElse(null);
        if (item == null)
        {
            throw new IllegalArgumentException("Order " + fields[0] + " has no " + fields[2] + " of product " + fields[1] + " to return.");
        }
        item.setAttribute("ReturnedQuantity", returned(item).add(quantity).toPlainString());
        return item;
    }
}

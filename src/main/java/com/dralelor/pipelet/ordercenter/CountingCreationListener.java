package com.dralelor.pipelet.ordercenter;

import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Order;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrder;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.component.oms.shipping.ShippingOrderCreator;

/**
 * Counts the shipping orders made and the orders that failed while the creator works.
 */
public class CountingCreationListener implements ShippingOrderCreator.CreationListener
{
    /**
     * Both counts start at zero and only grow. Nothing here resets them, so one listener counts
     * one creator run.
     */
    private int created;
    private int failed;

    @Override
    public void created(ShippingOrder shippingOrder)
    {
        created++;
    }

    @Override
    public void failed(Order order, Exception e)
    {
        failed++;
        // The order's document number fills the placeholder. The exception is passed last, after
        // it.
        Logger.error(this, "Creating shipping orders of order {} failed", order.getDocumentNo(), e);
    }

    /**
     * The summary of a run that worked on processed orders.
     */
    public String createMessage(int processed)
    {
        // created counts shipping orders and failed counts orders, so the two need not add up to
        // processed.
        return processed + " orders processed, " + created + " shipping orders created, " + failed + " orders failed";
    }

    public boolean hasErrors()
    {
        // One failed order is enough. Shipping orders that were created do not offset it.
        return failed > 0;
    }
}

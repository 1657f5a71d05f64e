package com.dralelor.pipelet.order;

import com.codahale.metrics.MetricRegistry;
import com.dralelor.beehive.bts.capi.orderprocess.OrderProcessMgr;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Order;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.core.metric.MetricRegistryHolder;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Gets an existing order, which is searched by order id, which is passed as parameter.
 */
public class GetOrder extends Pipelet
{
    /**
     * Input parameter (dictionary name) for order number
     */
    public static final String DN_ORDER_NO = "OrderNo";

    /**
     * Output parameter (dictionary name) for order
     */
    public static final String DN_ORDER = "Order";

    private final MetricRegistry metricRegistry;
    
    /**
     * The order process mgr instance to handle basket and orders.
     */
    @Autowired
    private OrderProcessMgr orderProcessMgr;
    
    public GetOrder() {
        metricRegistry = MetricRegistryHolder.getRegistry();
    }
    
    /**
     * Execute implementation of the pipelet, tries to query for the order, based on the passed
     * order id, passed as dictionary parameter DN_ORDER_NO and makes it available again
     * as DN_ORDER.
     * 
     * @param dict
     *            the pipeline dictionary
     * @return 1 if order is found, 2 else
     */
    @Override
    public int execute(PipelineDictionary dict)
    {
        final String documentNo = (String) dict.get(DN_ORDER_NO);
        
        if (null == documentNo)
        {
            // A missing order number returns 2 rather than throwing, unlike the other pipelets.
            return PIPELET_ERROR;
        }

        // The counter counts only lookups that have a number, not whether an order was found.
        metricRegistry.counter("debug.order-access.get-order-pipelet").inc();
        
        // The search is limited to the current order domain.
        final Order order = orderProcessMgr.getOrder(documentNo, getOrderDomain());
    
        if (order == null)
        {
            return PIPELET_ERROR;
        }
        
        dict.put(DN_ORDER, order);

        return PIPELET_NEXT;
    }

    private Domain getOrderDomain()
    {
        final DomainProvider domainProvider = DomainProvider.getInstance();
        return domainProvider.getOrderDomain();
    }
}

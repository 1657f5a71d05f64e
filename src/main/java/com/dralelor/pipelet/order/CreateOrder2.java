package com.dralelor.pipelet.order;

import com.codahale.metrics.MetricRegistry;
import com.dralelor.beehive.bts.capi.orderprocess.OrderInitializers;
import com.dralelor.beehive.bts.capi.orderprocess.OrderProcessMgr;
import com.dralelor.beehive.bts.capi.orderprocess.basket.Basket;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Order;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.OrderConstants;
import com.dralelor.beehive.bts.internal.orderprocess.BasketValidator;
import com.dralelor.beehive.bts.internal.orderprocess.inventory.ItemNotAvailableException;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.core.metric.MetricRegistryHolder;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Creates a new order based on the basket, which is passed as parameter.
 * <p>You can configure the pipelet by setting some parameters:</p>
 * <ul>
 *  <li><code>CreateCustomerNo</code>: Defines whether a new customer number
 *  will be created in the customer system and set for the
 *  order (if order is successfully placed).</li>
 * </ul>
 */
public class CreateOrder2 extends Pipelet
{
    /**
     * The validator is injected, while the metric registry is taken from the holder in the
     * constructor.
     */
    @Autowired
    BasketValidator validator;
    
    MetricRegistry metricRegistry;
    
    /**
     * Pipelet configuration parameter name, if set to true the pipelet creates customer number
     * from customer number sequence, otherwise customers are created anonymous
     */
    public static final String CN_CREATE_CUSTOMER_NO = "CreateCustomerNo";

    /**
     * Output parameter (dictionary name) for created order
     */
    public static final String DN_ORDER = "Order";

    /**
     * Input parameter (dictionary name) for basket
     */
    public static final String DN_BASKET = "Basket";

    /**
     * Input parameter (dictionary name) for an order number
     */
    public static final String DN_ORDER_ID = "OrderNo";

    /**
     * The order process mgr instance to handle basket and orders.
     */
    @Autowired
    private OrderProcessMgr orderProcessMgr;

    /**
     * If set to true customer number is created.
     */
    boolean cfg_createCustomerNo = false;

    /**
     * The registry is read once per instance, so meters marked later use whatever registry was set
     * at construction.
     */
    public CreateOrder2() {
        metricRegistry = MetricRegistryHolder.getRegistry();
    }
    
    /**
     * Initialize, called once after the configuration of the pipelet has been set. It is called once per
     * lifetime of the instance and can be used to initialize/reset any member variables.
     */
    @Override
    public void init()
    {
        // Any value other than "true" (case-insensitive), including a missing setting, gives
        // false.
        cfg_createCustomerNo = Boolean.valueOf((String) getConfiguration().get(CN_CREATE_CUSTOMER_NO)).booleanValue();
    }
    
    /**
     * Execute implementation of the pipelet, creates a new order based on the basket in the dictionary.
     * 
     * @param dict
     *            the pipeline dictionary
     * @return 1 on success, 2 if the order could not be created
     * @exception PipeletExecutionException
     *                will be thrown if a generic error occurs
     */
    @Override
    public int execute(PipelineDictionary dict) throws PipeletExecutionException
    {
        String orderID = (String) dict.get(DN_ORDER_ID);

        Basket basket = (Basket) dict.get(DN_BASKET);
        if (null == basket)
        {
            throw new PipeletExecutionException("Mandatory input parameter '"
                                                . concat(DN_BASKET)
                                                . concat("' not available in pipeline dictionary."));
        }

        // An invalid basket takes the error branch without touching the transaction.
        if (!validator.isBasketValid(basket)) {
            return PIPELET_ERROR;
        }
        
        Order order = null;
        try
        {
            // Unlike CreateOrder, this pipelet neither places the order nor removes empty
            // shipments. The expected result is an order still in CREATED status.
            order = orderProcessMgr.createOrder(basket, orderID, OrderInitializers.fromSession(), cfg_createCustomerNo);

            if (orderID == null) {
                metricRegistry.meter("api.pipelet.usage.CreateOrder2.OrderNoSequence").mark();
            } else {
                metricRegistry.meter("api.pipelet.usage.CreateOrder2.OrderNoProvided").mark();
            }
        }
        catch (ItemNotAvailableException e) {
            orderProcessMgr.markTransactionRollbackOnly();
            Logger.error(this, "Order {} could not be created.",orderID, e);
            return PIPELET_ERROR;
        }
        catch (Throwable t)
        {
            // Any other error is rolled back and rethrown wrapped, keeping the original message.
            orderProcessMgr.markTransactionRollbackOnly();
            throw new PipeletExecutionException(t.getMessage(), t);
        }
     
        // The manager can return null without throwing. That is treated like a creation failure.
        if (order == null) {
            orderProcessMgr.markTransactionRollbackOnly();
            
            Logger.error(this, "Order {} could not be created.", orderID);
            return PIPELET_ERROR;
        }
        
        // The check is the reverse of CreateOrder's: here any status other than CREATED aborts.
        if (order.getStatus() != OrderConstants.OrderStatus.CREATED.getStatus())
        {
            // The document number from the order replaces the input, which may have been null, so
            // the mail and message show the actual number.
            orderID = order.getDocumentNo();
        	orderProcessMgr.sendOrderStatusMail(null, orderID,
        		"No information available.");
            orderProcessMgr.markTransactionRollbackOnly();
            throw new PipeletExecutionException("[CreateOrder2] Order "
                + orderID + " could not be created: " +
                "Unexpected order status.");            
        }                
        
        // The basket is removed only on success. Unlike CreateOrder, it is not invalidated.
        dict.remove(DN_BASKET);
        dict.put(DN_ORDER, order);

        return PIPELET_NEXT;
    }
}

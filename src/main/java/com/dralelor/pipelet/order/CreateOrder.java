package com.dralelor.pipelet.order;

import com.codahale.metrics.MetricRegistry;
import com.dralelor.beehive.bts.capi.orderprocess.LineItemGroup;
import com.dralelor.beehive.bts.capi.orderprocess.OrderInitializers;
import com.dralelor.beehive.bts.capi.orderprocess.OrderProcessMgr;
import com.dralelor.beehive.bts.capi.orderprocess.basket.Basket;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Order;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.OrderConstants;
import com.dralelor.beehive.bts.capi.orderprocess.inventory.ReservationCalculator;
import com.dralelor.beehive.bts.capi.orderprocess.inventory.ReservationCalculatorProvider;
import com.dralelor.beehive.bts.internal.orderprocess.BasketValidator;
import com.dralelor.beehive.bts.internal.orderprocess.inventory.ItemNotAvailableException;
import com.dralelor.beehive.core.capi.common.CreateException;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.util.ExceptionUtil;
import com.dralelor.beehive.foundation.quantity.Money;

import java.util.Collection;

import org.joda.time.DateTime;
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
public class CreateOrder extends Pipelet
{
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
     * The reservation calculator provider to determine the correct a reservation calculator.
     */
    @Autowired
    private ReservationCalculatorProvider reservationCalculatorProvider;
    
    // order validator
    @Autowired
    private BasketValidator validator;
    
    /**
     * Usage meters record whether the order number came from the sequence or from the dictionary.
     */
    @Autowired
    private MetricRegistry metricRegistry;

    /**
     * If set to true customer number is created.
     */
    private boolean cfg_createCustomerNo = false;

    /**
     * Initialize, called once after the configuration of the pipelet has been set. It is called once per
     * lifetime of the instance and can be used to initialize/reset any member variables.
     */
    @Override
    public void init()
    {
        // Any value other than "true" (case-insensitive), including a missing setting, gives
        // false.
        cfg_createCustomerNo = Boolean.valueOf(
                        (String) getConfiguration().get(CN_CREATE_CUSTOMER_NO)).booleanValue();
    }
    
    /**
     * Execute implementation of the pipelet, creates and places a new order based on the basket
     * in the dictionary and reserves its inventory.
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
        // The order number is optional. When it is null, the manager assigns one, and the metrics
        // below record which case happened.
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
        
        // remove all empty shipments
        removeEmptyShipments(basket);

        // Empty shipments are removed before the order is created, so they are not copied into the
        // order.
        final DomainProvider domainProvider = DomainProvider.getInstance();
        final Domain orderDomain = domainProvider.getOrderDomain();

        Order order = null;
        try
        {
            // Placing can fail even after creation succeeded. Both outcomes are checked before
            // anything is stored.
            order = orderProcessMgr.createOrder(basket, orderDomain, orderID, 
                                                OrderInitializers.fromSession(), 
                                                cfg_createCustomerNo);
            
            // For the case the order cannot be placed
            if (!orderProcessMgr.placeOrder(order))
            {
                Logger.error(this, "Order {} could not be placed.", order.getDocumentNo());
                // The created order must not be committed, so the transaction is marked for
                // rollback before returning the error branch.
                orderProcessMgr.markTransactionRollbackOnly();
                
                return PIPELET_ERROR;  
           } 
            
            if (orderID == null) {
                metricRegistry.meter("api.pipelet.usage.CreateOrder.OrderNoSequence").mark();
            } else {
                metricRegistry.meter("api.pipelet.usage.CreateOrder.OrderNoProvided").mark();
            }
        }
        catch (CreateException e)
        {
            // A CreateException is an expected failure: the transaction is rolled back and the
            // error branch is taken rather than an exception being thrown.
            Logger.error(this, "Order {} could not be created.",orderID, e);
            orderProcessMgr.markTransactionRollbackOnly();
            return PIPELET_ERROR;
        }
        catch (Throwable t)
        {
            // on any other error send an order status mail and roll back the transaction
            orderProcessMgr.sendOrderStatusMail(null, orderID,
            	ExceptionUtil.getStacktrace(t));
            // Unexpected errors send a status mail containing the stack trace, then roll back and
            // rethrow, so the pipeline sees an exception instead of branch 2.
            orderProcessMgr.markTransactionRollbackOnly();
            throw new PipeletExecutionException("[CreateOrder] Order " + orderID
                    + " could not be created: " + t.getMessage(), t);
        }
     
        // After a successful placeOrder the status must have moved past CREATED. A CREATED status
        // is treated as an inconsistent result and aborts the whole transaction.
        if (order.getStatus() == OrderConstants.OrderStatus.CREATED.getStatus())
        {
        	orderProcessMgr.sendOrderStatusMail(null, orderID,
        		"No information available.");
            orderProcessMgr.markTransactionRollbackOnly();
            throw new PipeletExecutionException("[CreateOrder] Order "
                + orderID + " could not be created: " +
                "Unexpected order status.");            
        }                
        
        // remove basket if order is placed successfully
        orderProcessMgr.invalidateBasket(basket);
        
        // store the order before the inventory reservation
        orderProcessMgr.storeTransaction();
        
        // The basket is invalidated and the transaction stored before the inventory is reserved,
        // so the order is persisted even if the reservation below fails. Coupons are verified only
        // after that store.
        orderProcessMgr.verifyCoupons(basket, order);

        // perform inventory reservation
        final Domain orderDomainSite = orderDomain.getSite();
        final ReservationCalculator calculator = reservationCalculatorProvider.getReservationCalculator(orderDomainSite);
        // Complete reservation runs only for baskets with a reservation expiry. Baskets without
        // one skip straight to finalize.
        if (basket.getInventoryReservationExpiry() != null) {
            try {
                calculator.reserveCompletely(basket);
            } catch (ItemNotAvailableException e) {
                // Missing stock at this point rolls back only the work done after the store above,
                // then takes the error branch.
                orderProcessMgr.markTransactionRollbackOnly();
                Logger.error(this, "Order {} could not be created.", orderID, e);
                return PIPELET_ERROR;
            }
        }
        
        // The same timestamp is used for the finalize call and the order's reservation date, so
        // the two always match.
        DateTime inventoryTransactionDate = DateTime.now();
        boolean isOrderExported = order.getExportStatus() == dw.order.Order.EXPORT_STATUS_EXPORTED;
        calculator.executeFinalize(basket.getUUID(),  order.getUUID(), inventoryTransactionDate, isOrderExported);
        
        order.setInventoryReservationDate(inventoryTransactionDate.toDate());
                       
        // The basket is removed from the dictionary only on success, so later steps cannot reuse
        // an invalidated basket.
        dict.remove(DN_BASKET);
        dict.put(DN_ORDER, order);

        return PIPELET_NEXT;
    }
    
    /**
     * A shipment is removed only when it has no product or gift certificate items and none of its
     * net, gross or tax amounts is non-zero.
     */
    private void removeEmptyShipments(Basket basket) {
        Collection<? extends LineItemGroup> shipments = basket.getLineItemGroups();
        for(LineItemGroup shipment: shipments) {
            Money netPrice = shipment.getNetPrice();
            Money grossPrice = shipment.getGrossPrice();
            Money tax = shipment.getTax();

            // Removal happens while the line item groups are being iterated, which depends on the
            // collection tolerating that.
            if (shipment.getProductLineItems().isEmpty() && shipment.getGiftCertificateLineItems().isEmpty() &&
                    !isValidMoney(netPrice) && !isValidMoney(grossPrice) && !isValidMoney(tax)) {
                orderProcessMgr.removeLineItemGroupWithLineItems(shipment);
            }
        }
    }

    private boolean isValidMoney(Money money) {
        // Null, unavailable and zero amounts all count as not valid. For example, 0.00 means the
        // shipment carries no charge.
        return money != null && money.isAvailable() && money.getValue().doubleValue() != 0.0;
    }
}

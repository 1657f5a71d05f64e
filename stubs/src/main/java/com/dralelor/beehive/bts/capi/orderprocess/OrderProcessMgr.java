// Host stand-in: the order process: creates baskets, creates orders from them (numbered by the
// site's sequence OrderNo unless a number is given), places, fails and finds orders, invalidates
// baskets, redeems the coupon codes of orders and makes baskets to edit orders. It marks the current
// transaction rollback-only or stores it. The status mail of a failed order is written to the log.
package com.dralelor.beehive.bts.capi.orderprocess;

import com.dralelor.beehive.bts.capi.orderprocess.basket.Basket;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Order;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.OrderConstants.OrderStatus;
import com.dralelor.beehive.bts.capi.orderprocess.inventory.ReservationCalculator;
import com.dralelor.beehive.bts.capi.orderprocess.inventory.ReservationCalculatorProvider;
import com.dralelor.beehive.bts.internal.orderprocess.inventory.ItemNotAvailableException;
import com.dralelor.beehive.core.capi.common.CreateException;
import com.dralelor.beehive.core.capi.common.Status;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.orm.capi.transaction.TransactionManager;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.component.foundation.customer.CustomerMgrImpl;
import com.dralelor.component.transaction.coupon.Coupon;
import com.dralelor.component.transaction.coupon.CouponMgr;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.util.Calendar;
import java.util.UUID;

import org.joda.time.DateTime;
import org.springframework.stereotype.Component;

@Component("OrderProcessMgr")
public class OrderProcessMgr
{
    private final Store store;
    private final TransactionManager transactionManager;
    private final ReservationCalculatorProvider reservationCalculatorProvider;

    public OrderProcessMgr(Store store, TransactionManager transactionManager,
                    ReservationCalculatorProvider reservationCalculatorProvider)
    {
        this.store = store;
        this.transactionManager = transactionManager;
        this.reservationCalculatorProvider = reservationCalculatorProvider;
    }

    private static Record record(Domain domain, String kind, Customer customer, String currencyCode)
    {
        Record record = new Record(domain.getDomainName(), kind, UUID.randomUUID().toString());
        record.set("CustomerID", customer.getUUID());
        record.set("CurrencyCode", currencyCode);
        return record;
    }

    private Basket newBasket(Customer customer, Domain domain, String currencyCode)
    {
        Record basket = record(domain, "Basket", customer, currencyCode);
        basket.set("Status", Basket.OPEN);
        basket.set("Touched", System.nanoTime());
        store.put(basket);
        return new Basket(basket);
    }

    /**
     * A new open basket of the customer with its default shipment.
     */
    public Basket createBasket(Customer customer, Domain domain, String currencyCode)
    {
        Basket basket = newBasket(customer, domain, currencyCode);
        basket.createShipment(Shipment.DEFAULT_ID);
        return basket;
    }

    /**
     * A new order in status CREATED with the basket's shipments and line items.
     */
    public Order createOrder(Basket basket, Domain domain, String orderNo, OrderInitializer initializer,
                    boolean createCustomerNo) throws CreateException
    {
        if (orderNo != null && getOrder(orderNo, domain) != null)
        {
            throw new CreateException("An order numbered " + orderNo + " exists.");
        }
        Record record = record(domain, "Order", basket.getCustomer(), basket.getCurrencyCode());
        record.set("DocumentNo", orderNo != null ? orderNo : String.format("%08d", store.next(domain.getDomainName(), "OrderNo")));
        record.set("Status", OrderStatus.CREATED.getStatus());
        record.set("BasketID", basket.getUUID());
        record.set("CreateCustomerNo", createCustomerNo);
        store.put(record);
        Order order = new Order(record);
        order.copyLineItems(basket);
        initializer.initialize(order);
        return order;
    }

    /**
     * A new order in status CREATED in the basket's domain, holding its inventory finally, or an
     * exception if an item is not available.
     */
    public Order createOrder(Basket basket, String orderNo, OrderInitializer initializer, boolean createCustomerNo)
                    throws ItemNotAvailableException
    {
        ReservationCalculator calculator = reservationCalculatorProvider.getReservationCalculator(basket.getDomain().getSite());
        calculator.reserveCompletely(basket);
        Order order;
        try
        {
            order = createOrder(basket, basket.getDomain(), orderNo, initializer, createCustomerNo);
        }
        catch (CreateException e)
        {
            throw new IllegalStateException(e.getMessage(), e);
        }
        DateTime now = DateTime.now();
        calculator.executeFinalize(basket.getUUID(), order.getUUID(), now, false);
        order.setInventoryReservationDate(now.toDate());
        return order;
    }

    /**
     * Places an order in status CREATED whose items are available (with its basket's temporary
     * reservation): its status becomes NEW and, if asked at creation, it gets the customer's number
     * (a customer without one first gets the next number of its customer list). False otherwise.
     */
    public boolean placeOrder(Order order)
    {
        Domain domain = order.getDomain();
        if (order.getStatus() != OrderStatus.CREATED.getStatus() || reservationCalculatorProvider
                        .getReservationCalculator(domain.getSite()).getUnavailableProduct(order, (String)order.getRecord().get("BasketID")) != null)
        {
            return false;
        }
        if (Boolean.parseBoolean(String.valueOf(order.getRecord().get("CreateCustomerNo"))))
        {
            Record customer = ((PersistentObject)order.getCustomer()).getRecord();
            if (customer.get("CustomerNo") == null)
            {
                customer.set("CustomerNo", Beans.getBean(CustomerMgrImpl.class).nextCustomerNo(customer.getDomain()));
            }
            order.getRecord().set("CustomerNo", customer.get("CustomerNo"));
        }
        order.setStatus(OrderStatus.NEW.getStatus());
        return true;
    }

    /**
     * Fails the order: its status becomes FAILED and its inventory is given back.
     */
    public void failOrder(Order order)
    {
        reservationCalculatorProvider.getReservationCalculator(order.getDomain().getSite()).release(order);
        order.setStatus(OrderStatus.FAILED.getStatus());
    }

    public Order getOrder(String documentNo, Domain domain)
    {
        return store.select(domain.getDomainName(), "Order", "DocumentNo", documentNo).stream().findFirst().map(Order::new)
                        .orElse(null);
    }

    public void invalidateBasket(Basket basket)
    {
        basket.setStatus(Basket.INVALIDATED);
    }

    public void removeLineItemGroupWithLineItems(LineItemGroup group)
    {
        ((Shipment)group).remove();
    }

    /**
     * Redeems each coupon code of the order that is a coupon's: a record of kind CouponRedemption with
     * CouponID and Code.
     */
    public void verifyCoupons(Basket basket, Order order)
    {
        for (String code : order.getCouponCodes())
        {
            Coupon coupon = Beans.getBean(CouponMgr.class).getCouponByCouponCode(code);
            if (coupon != null)
            {
                Record redemption = new Record(order.getRecord().getDomain(), "CouponRedemption", UUID.randomUUID().toString());
                redemption.set("CouponID", coupon.getID());
                redemption.set("Code", code);
                store.put(redemption);
            }
        }
    }

    public void sendOrderStatusMail(Order order, String orderNo, String information)
    {
        Logger.error(this, "Order {} failed: {}", order != null ? order.getDocumentNo() : orderNo, information);
    }

    public void markTransactionRollbackOnly()
    {
        transactionManager.getCurrentTransaction().setRollbackOnly();
    }

    public void storeTransaction()
    {
        transactionManager.getCurrentTransaction().store();
    }

    /**
     * An order can be edited while it is CREATED, NEW or OPEN.
     */
    public Status validateCreateBasketForOrderEdit(Order order, Calendar currentTime)
    {
        int status = order.getStatus();
        return status == OrderStatus.CREATED.getStatus() || status == OrderStatus.NEW.getStatus()
            || status == OrderStatus.OPEN.getStatus() ? new Status(Status.OK, "OK", null)
            : new Status(Status.ERROR, "ORDER_NOT_EDITABLE", "Order " + order.getDocumentNo() + " cannot be edited in its status.");
    }

    /**
     * A new open basket of the order's customer with the order's shipments and line items; it names
     * the order in OriginalOrderNo.
     */
    public Basket createBasketForOrderEdit(Order order)
    {
        Basket basket = newBasket(order.getCustomer(), order.getDomain(), order.getCurrencyCode());
        basket.copyLineItems(order);
        basket.getRecord().set("OriginalOrderNo", order.getDocumentNo());
        return basket;
    }
}

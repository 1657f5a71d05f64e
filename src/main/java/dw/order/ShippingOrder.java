package dw.order;

import com.dralelor.api.ordercenter.iface.__InvoiceReferencing;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrderStatus;
import com.dralelor.core.script.annotations.Localized;
import com.dralelor.core.script.annotations.SystemAttribute;
import com.dralelor.core.script.annotations.SystemAttributeValue;
import com.dralelor.core.script.annotations.SystemObject;
import com.google.common.base.Preconditions;

import dw.util.Collection;
import dw.util.FilteringCollection;
import dw.value.EnumValue;
import dw.value.Quantity;

import java.util.Date;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A shipping order is a separate part of an {@link Order}. It is shipped
 * separately.
 * <ul>
 * <li>A shipping order is related to an order, a shipping address, a shipping
 * method and an invoice.
 * <li>A shipping order has a lifecycle status.
 * <li>The API allows you to access the shipping order related entities. It does
 * not allow you to create a shipping order.
 * </ul>
 * 
 * @see Order
 */
@SystemObject(                                                                 
   		displayName = @Localized(        
   		text = "Shipping Order"
   	), wrapperClass = com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrder.class,
   	description = @Localized(
   		text = "Object representing shipping orders"))       
public class ShippingOrder extends AbstractItemCtnr<com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrder, ShippingOrder.Factory> implements __InvoiceReferencing {

	/**
	 * Qualifier and ordering constants are re-exported from inherited fields so that scripts can
	 * reach them through this class.
	 */
	public static final Object QUALIFIER_PRODUCTITEMS = __QualifierProductItems;
	public static final Object QUALIFIER_SERVICEITEMS = __QualifierServiceItems;
	public static final Object ORDERBY_ITEMID = __OrderByItemID;
	public static final Object ORDERBY_ITEMPOSITION = __OrderByItemPosition;
	public static final Object ORDERBY_UNSORTED = __OrderByUnsorted;

	/**
	 * The shipping order status.
	 */
	public static final String STATUS_CONFIRMED = ShippingOrderStatus.CONFIRMED.name();
	/**
	 * The status strings are the names of the platform enum constants, so they match the values
	 * listed in the getStatus attribute metadata.
	 */
	public static final String STATUS_WAREHOUSE = ShippingOrderStatus.WAREHOUSE.name();
	public static final String STATUS_SHIPPED = ShippingOrderStatus.SHIPPED.name();
	public static final String STATUS_CANCELLED = ShippingOrderStatus.CANCELLED.name();

	/**
	 * The factory holds the injected sub-factories that wrap related platform objects. Those
	 * factories are used only through the getters below, so ShippingOrder instances must be
	 * created through this factory.
	 */
	public static class Factory extends AbstractItemCtnr.Factory<ShippingOrder, com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrder> {

		public Invoice.Factory getInvoiceFactory() {
			return invoiceFactory;
		}

		public ShippingMethod.Factory getShippingMethodFactory() {
			return shippingMethodFactory;
		}

		public OrderAddress.Factory getOrderAddressFactory() {
			return orderAddressFactory;
		}

		public ShippingOrderItem.Factory getShippingOrderItemFactory() {
			return shippingOrderItemFactory;
		}

		public TrackingInfo.Factory getTrackingInfoFactory() {
			return trackingInfoFactory;
		}

		@Override
		public ShippingOrder ctor(final com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrder item) {
			return new ShippingOrder(this, item);
		}

		@Autowired
		private ShippingMethod.Factory shippingMethodFactory;
		@Autowired
		private OrderAddress.Factory orderAddressFactory;
		@Autowired
		private ShippingOrderItem.Factory shippingOrderItemFactory;
		@Autowired
		private TrackingInfo.Factory trackingInfoFactory;
		@Autowired
		private Invoice.Factory invoiceFactory;

	}

	/**
	 * The constructor is private, so instances come only from Factory.ctor; scripts cannot create
	 * shipping orders.
	 */
	private ShippingOrder(final ShippingOrder.Factory factory, final com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrder iobj) {
		super(factory, iobj);
	}
	
	/**
	 * The current status.
	 * 
	 */
	@SystemAttribute(                                        
		displayName = @Localized(		                
		text = "Status"	), 
		values = {
			@SystemAttributeValue(
		    value = "CONFIRMED", 
			displayName = @Localized(
		    text = "CONFIRMED"
		    )),
		    @SystemAttributeValue( 
			value = "WAREHOUSE", 
			displayName = @Localized(
		    text = "WAREHOUSE"
		    )),
		    @SystemAttributeValue(
		    value = "SHIPPED", 
			displayName = @Localized(
		    text = "SHIPPED"
		    )),
		    @SystemAttributeValue(
		    value = "CANCELLED", 
			displayName = @Localized(
		    text = "CANCELLED"
		    ))
		},
		mandatory = true,
		type = "enum-of-string",
		immutableValueList = true		)
	public EnumValue getStatus() {
		// The status is returned as an enum value keyed by the platform enum name, for example
		// "SHIPPED".
		return __getEnumValue( "status", __impl().getStatus().name() );
	}

	/**
	 * The external order number of the shipping order
	 * 
	 */
	@SystemAttribute(displayName = @Localized(            
			text = "Shipping Order Number"                 
		), mandatory = true)
	public String getShippingOrderNumber() {
		return __impl().getShippingOrderNumber();
	}
	
	/**
	 * Creates and returns an invoice for the current shipping order.
	 * 
	 */
	public Invoice createInvoice() {
		// Both overloads delegate creation to the platform object and wrap the result with the
		// invoice factory.
		return __factory().getInvoiceFactory().ctor(impl.createInvoice());
	}

	/**
	 * Creates and returns an invoice with the given number for the current
	 * shipping order.
	 * 
	 */
	public Invoice createInvoice(final String invoiceNumber) {
		return __factory().getInvoiceFactory().ctor(impl.createInvoice(invoiceNumber));
	}

	/**
	 * Retrieves the invoice object.
	 * 
	 * @return The invoice, <tt>null</tt> if no invoice is available.
	 */
	public Invoice getInvoice() {
		// The invoice is resolved through the owning order by number. A null number returns null
		// before the order is touched.
		final String invoiceNumber = __impl().getInvoiceNumber();
		if (invoiceNumber == null)
			return null;
		final com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Order order = __impl().getOrder();
		final com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Invoice invoice = order.getInvoice(invoiceNumber);
		// If the order holds no invoice under that number, the result is null.
		return __factory().getInvoiceFactory().wrap(invoice);
	}

	/**
	 * The number of the shipping order's invoice.
	 * 
	 */
	@SystemAttribute(                                    
			displayName = @Localized(                         
			text = "Invoice Number"                       
			)  )
	public String getInvoiceNumber() {
		return __impl().getInvoiceNumber();
	}

	/**
	 * Provides the current shipping method assigned to the shipping order.
	 * 
	 */
	public ShippingMethod getShippingMethod() {
		return __factory().getShippingMethodFactory().wrap(__impl().getShippingMethod());
	}

	/**
	 * Assigns the shipping method with the given ID.
	 * 
	 * @param shippingMethodID
	 *            The ID of the shipping method to set.
	 */
	public void setShippingMethodID( final String shippingMethodID ) {
		__impl().setShippingMethodID( shippingMethodID );
	}

	/**
	 * Provides the shipping address, which is currently assigned to the
	 * shipping order.
	 */
	public OrderAddress getShippingAddress_2() {
		return __factory().getOrderAddressFactory().wrap(__impl().getShippingAddress());
	}

	/**
	 * Sets the shipping address of the shipping order.
	 * 
	 * @param address
	 *            The address to set.
	 */
	public void setShippingAddress( final OrderAddress address ) {
		// Only the address UUID is stored, not the address object.
		__impl().setShippingAddressID( address.__impl().getUUID() );
	}

	/**
	 * Returns the line items of the shipping order.
	 * 
	 */
	@Override
	public FilteringCollection getItems() {
		return (FilteringCollection) __factory().getFilteringCollectionFactory().wrap(__impl().getItems());
	}
	
	/**
	 * Returns the date when the shipping order was or will be shipped
	 */
	public Date getShipDate() {
		// Joda dates from the platform are converted to java.util.Date. A missing ship date stays
		// null.
		final DateTime shipDate = __impl().getShipDate();
		return shipDate != null ? shipDate.toDate() : null;
	}

	/**
	 * Sets the date when the shipping order was or will be shipped
	 * 
	 */
	public void setShipDate( final Date date ) {
		// Null clears the ship date. Any other date is wrapped in a Joda DateTime in the default
		// time zone.
		if (date != null) {
			__impl().setShipDate( new DateTime( date ) );
		} else {
			__impl().setShipDate( null );
		}
	}

	/**
	 * Returns the collection of tracking infos associated with this shipping
	 * order.
	 * 
	 */
	public Collection<?, ?> getTrackingInfos() {
		return (Collection) __factory().getCollectionFactory().wrap(__impl().getTrackingInfos());
	}

	/**
	 * Adds a tracking info to this shipping order and returns it.
	 * 
	 * @param trackingInfoID
	 *            The ID of the tracking info.
	 */
	public TrackingInfo addTrackingInfo( final String trackingInfoID ) {
		return __factory().getTrackingInfoFactory().ctor(__impl().addTrackingInfo(trackingInfoID));
	}

	/**
	 * Returns the tracking info with the given ID. The method may return
	 * <tt>null</tt>.
	 * 
	 * @param trackingInfoID
	 *            The ID of the associated tracking info.
	 */
	public TrackingInfo getTrackingInfo( final String trackingInfoID ) {
		// The lookup is a map access keyed by ID, so an unknown ID yields null rather than an
		// exception.
		final com.dralelor.beehive.bts.capi.orderprocess.fulfillment.TrackingInfo trackingInfo = __impl().getTrackingInfos().asMap().get( trackingInfoID );
		if (trackingInfo == null)
			return null;
		return __factory().getTrackingInfoFactory().ctor(trackingInfo);
	}

	/**
	 * Sets the status of the shipping order to WAREHOUSE.
	 * 
	 */
	public void setStatusWarehouse() {
		__impl().setStatusWarehouse();
	}


	/**
	 * Creates a shipping order item which gets assigned to this shipping order.
	 * If the order item cannot be moved as a whole, it is split into two items.
	 * 
	 * @param item The orderItem which will be split
	 * @param quantity Describes the quantity of the new OrderItem, which is split out from the old one
	 * @return The new created ShippingOrderItem.
	 */
	public ShippingOrderItem createShippingOrderItem(final OrderItem item, final Quantity quantity) {
		// This overload always splits a partially moved item.
		return createShippingOrderItem(item, quantity, true);
	}

	/**
	 * Creates a shipping order item which is assigned to this shipping order.
	 * 
	 * @param item The orderItem which will be split
	 * @param quantity Describes the quantity of the new OrderItem, which is split out from the old one
	 * @param splitIfPartial If the OrderItem cannot be moved as a whole, it will be split
	 * into two OrderItems
	 * 
	 * @return The new created ShippingOrderItem.
	 */
	public ShippingOrderItem createShippingOrderItem(final OrderItem item, final Quantity quantity, final boolean splitIfPartial) {
		// A quantity that is given must be available; a null quantity passes this check and is
		// converted to not-available below.
		if (quantity != null) {
			Preconditions.checkArgument(quantity.isAvailable(), "Illegal Quantity '%s %s' provided.", quantity.__impl().getStringValue(), quantity.getUnit());
		}

		com.dralelor.beehive.foundation.quantity.Quantity quantityImpl = Quantity.__implNullToNA( quantity );
		// The new item is tied to this shipping order through its shipping order number rather
		// than by object reference.
		com.dralelor.beehive.bts.capi.orderprocess.fulfillment.ShippingOrderItem shippingOrderItem = item.__impl().createShippingOrderItem( quantityImpl, getShippingOrderNumber(), splitIfPartial );
		return __factory().getShippingOrderItemFactory().wrap( shippingOrderItem );
	}
}

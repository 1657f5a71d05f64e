package dw.order;

import com.dralelor.beehive.bsc.capi.shipping.ShippingMethodMgr;
import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.beehive.core.capi.request.SessionMgr;
import com.dralelor.component.foundation.customer.group.CustomerGroup;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.kernel.spring.BeanRef;

import dw.catalog.Product;
import dw.util.Collection;
import dw.value.Money;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/**
 * The ShippingMgr class is the top-level scripting class for managing all shipping related functionality.
 *
 */
public class ShippingMgr extends API {
	/**
	 * Manager lookups are cached in static fields on first use. The null check is not
	 * synchronized, so concurrent first calls may each look up the manager; the last assignment
	 * wins.
	 */
	@SuppressWarnings("unchecked")
	private static ShippingMethodMgr shippingMethodMgr() {
		if (shippingMethodMgr == null) {
			shippingMethodMgr = (ShippingMethodMgr) NamingMgr.getInstance().lookupManager("ShippingMethodMgr");
		}

		return shippingMethodMgr;
	}
	private static ShippingMethodMgr shippingMethodMgr;

	private static com.dralelor.beehive.bsc.capi.shipping.ShippingMgr shippingMgr() {
		if (shippingMgr == null) {
			shippingMgr = (com.dralelor.beehive.bsc.capi.shipping.ShippingMgr) NamingMgr.getInstance().lookupManager("ShippingMgr");
		}
		return shippingMgr;
	}
	private static com.dralelor.beehive.bsc.capi.shipping.ShippingMgr shippingMgr;

	private static Provider<Collection.Factory> collectionFactory = new BeanRef<Collection.Factory>(Collection.Factory.class);

	private static Provider<Money.Factory> moneyFactory = new BeanRef<Money.Factory>(Money.Factory.class);

	private static Provider<ShippingMethod.Factory> shippingMethodFactory = new BeanRef<ShippingMethod.Factory>(ShippingMethod.Factory.class);

	// No one should be allowed to create this object.
	private ShippingMgr() {
	}

	/**
	 * This function takes a shipping method and an order value and returns a monetary amount that represents the
	 * shipping cost based on the order value.
	 */

	public static Money getShippingCost(final ShippingMethod shippingMethod, final Money orderValue) {
		NullArgumentException.assertArgs("ShippingMgr.getShippingCost()", new Object[] {
			shippingMethod, orderValue
		});

		// The platform manager scales the method's cost by the order value. Both arguments are
		// unwrapped to their platform types first, which is why the null check above runs before
		// any unwrapping.
		final com.dralelor.beehive.foundation.quantity.Money scaledShippingCost = shippingMgr().getScaledShippingCost(
				shippingMethod.__impl(),
				orderValue.__impl());
		return moneyFactory.get().wrap(scaledShippingCost);
	}

	/**
	 * This method takes a {@link Product} object and returns a {@link ProductShippingModel} object
	 * that encapsulates all product shipping logic.
	 * 
	 * @param prod
	 *            The product to calculate shipping for.
	 * @return A ProductShippingModel for the specified product.
	 */
	public static ProductShippingModel getProductShippingModel(final Product prod) {
		NullArgumentException.assertArgs("ShippingMgr.getProductShippingModel(Product)", new Object[] {
			prod
		});
		return new ProductShippingModel(prod);
	}

	/**
	 * This method takes a {@link Shipment} object and returns a {@link ShipmentShippingModel} object
	 * that encapsulates all shipment level shipping logic.
	 * 
	 * @param shipment
	 *            The shipment to calculate shipping for.
	 * @return A ShipmentShippingModel for the specified shipment.
	 */
	public static ShipmentShippingModel getShipmentShippingModel(final Shipment shipment) {
		NullArgumentException.assertArgs("ShippingMgr.getShipmentShippingModel(Shipment)", new Object[] {
			shipment
		});
		return new ShipmentShippingModel(shipment);
	}

	/**
	 * This method returns a list of all active {@link ShippingMethod} objects defined within the system
	 * based on the current customers customer group. Methods whose currency differs from the currency
	 * of their base method are skipped.
	 * 
	 */
	public static Collection getAllShippingMethods() {
		// Only active methods of the current site's data domain are considered. The customer group
		// filter below then narrows them for the current session.
		java.util.Collection<com.dralelor.beehive.bsc.capi.shipping.ShippingMethod> _shipping_methods = shippingMethodMgr().getActiveShippingMethods(DomainProvider.getInstance().getSiteDataDomain());

		List smethods = new ArrayList();

		for (com.dralelor.beehive.bsc.capi.shipping.ShippingMethod p_method : _shipping_methods) {
			com.dralelor.beehive.bsc.capi.shipping.ShippingMethod baseMethod = p_method.getBaseShippingMethod();
	 		Set includedCustomerGroupIDs = p_method.getCustomerGroups().getIncludedCustomerGroupIDs();

			// A method whose currency differs from its base method's currency is skipped before
			// any group check. A method with no base method is never skipped here.
			if (null != baseMethod && !p_method.getCurrencyMnemonic().equals(baseMethod.getCurrencyMnemonic())) continue;

			// An empty set of included groups means the method is open to every customer and is
			// added without consulting the session.
			if (includedCustomerGroupIDs.isEmpty()) {
				smethods.add(p_method);
			} else {
				// The session's effective customer groups are fetched once per restricted method.
				// The break stops at the first match, so a method is added at most once even when
				// several groups match.
				for (CustomerGroup customer_group : 
					(java.util.Collection<CustomerGroup>) (java.util.Collection) ((SessionMgr) NamingMgr.getInstance()
						.lookupManager("SessionMgr")).getCurrentEffectiveContext().getCustomerGroups()) {
					if (includedCustomerGroupIDs.contains(customer_group.getID())) {
						smethods.add(p_method);
						break;
					}
			 	}
		 	}
		}
		// The returned collection keeps the order of the active methods as returned by the
		// manager.
		return (Collection) collectionFactory.get().wrap(smethods);
	}

	/**
	 * This method is used to get the default {@link ShippingMethod} for the current {@link Site}.
	 * 
	 * Returns null if the currency of the default method differs from the currency of its base method.
	 * 
	 * @return default {@link ShippingMethod} for the current {@link Site}
	 */
	public static ShippingMethod getDefaultShippingMethod() {
		ShippingMethod shippingMethod = shippingMethodFactory.get().wrap(
			shippingMethodMgr().getDefaultShippingMethod( DomainProvider.getInstance().getSiteDataDomain() ) ); 

		// The same currency rule as in getAllShippingMethods applies here. A mismatch between the
		// default method and its base yields null rather than a substitute method.
		if (null != shippingMethod 
			&& null != shippingMethod.getBaseMethod() 
			&& !shippingMethod.getCurrencyCode().equals(shippingMethod.getBaseMethod().getCurrencyCode())) {
				return null;
		}

		return shippingMethod;
	}


	/**
	 * This method applies the shipping costs to a line item container.
	 */
	public static void applyShippingCost(final LineItemCtnr lineItemCtnr) {
		// The container's costs are updated in place by the platform manager; nothing is returned.
		NullArgumentException.assertArgs("ShippingMgr.applyShippingCost(LineItemCtnr)", new Object[] {
			lineItemCtnr
		});
		shippingMgr().applyShippingCost(lineItemCtnr.__impl());
	}

}

package dw.order;

import com.dralelor.beehive.btc.capi.tax.BasicTaxClass;
import com.dralelor.beehive.btc.capi.tax.BasicTaxMgr;
import com.dralelor.beehive.btc.capi.tax.TaxClass;
import com.dralelor.beehive.btc.capi.tax.TaxJurisdiction;
import com.dralelor.beehive.btc.capi.tax.TaxRate;
import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.core.script.capi.adapter.API;

/**
 * Basic tax manager to retrieve all relevant information for tax rate calculation 
 * like tax jurisdictions ID, tax class IDs and the tax rate itself. The class also manages
 * information on what kind of tax calculation policy the site choose to use. 
 */

public class TaxMgr extends API {

	/**
	 * The policy constants are assigned in the static block, after each manager lookup, so both
	 * are set once the class has loaded.
	 */
	public static final int TAX_POLICY_GROSS;
	public static final int TAX_POLICY_NET;

	// The tax manager is looked up when the class is loaded.
	static {
		// The manager is looked up while the class loads. If the lookup fails, the class fails to
		// load.
		taxMgr();
		TAX_POLICY_GROSS = 0;
		taxMgr();
		TAX_POLICY_NET = 1;
	}

	private static BasicTaxMgr taxMgr() {
		if (taxMgr == null) {
			taxMgr = (BasicTaxMgr) NamingMgr.getInstance().lookupManager("BasicTaxMgr");
		}

		return taxMgr;
	}
	private static BasicTaxMgr taxMgr;

	// Private constructor to prevent someone from creating an instance of this class.
	private TaxMgr() {
	}

	/**
	 * getTaxJurisdictionID() returns the tax jurisdiction ID for the given {@link ShippingLocation}.
	 * <p><b>Usage</b><br>
	 * <pre>
	 * var taxJurisdictionID : String = TaxMgr.getTaxJurisdictionID(shippingLocation);
	 * </pre>
	 * @param shippingLocation The shipping location for which to load the tax jurisdiction.
	 * @return String The tax jurisdiction ID if there is a tax jurisdiction identified for the specified
	 *                shipping location. Otherwise, null.
	 */
	public static String getTaxJurisdictionID( final ShippingLocation shippingLocation ) {
		NullArgumentException.assertArgs("TaxMgr.getTaxJurisdictionID()", new Object[] {
				shippingLocation
		});
		TaxJurisdiction taxJ = taxMgr().getTaxJurisdiction(DomainProvider.getInstance().getSiteDataDomain(), shippingLocation.__impl());
		if( taxJ != null ){
			return taxJ.getCode();
		}
		return null;
	}

	/**
	 * Returns the default tax jurisdiction ID.
	 * @return String The default tax jurisdiction ID. Returns null if not set.
	 */
	public static String getDefaultTaxJurisdictionID() {
		TaxJurisdiction taxJ = taxMgr().getDefaultTaxJurisdiction(DomainProvider.getInstance().getSiteDataDomain());
		if (taxJ != null) {
			return taxJ.getCode();
		}
		return null;
	}

	/**
	 * Returns the default tax class ID.
	 * @return String The default tax class ID. Returns null if not set.
	 */
	public static String getDefaultTaxClassID() {
		TaxClass taxC = taxMgr().getDefaultTaxClass(DomainProvider.getInstance().getSiteDataDomain());
		if (taxC != null) {
			return taxC.getTaxCode();
		}
		return null;
	}

	/**
	 * Returns the tax class ID to flag a product as tax exempt.
	 * @return The String "TaxExempt".
	 */
	public static String getTaxExemptTaxClassID() {
		// This fixed ID is compared against in getTaxRate to bypass rate lookup.
		return "TaxExempt";
	}
	
	/**
	 * Returns the tax class ID to flag a product for custom rate.
	 * @return The String "CustomRate".
	 */
	public static String getCustomRateTaxClassID() {
		return "CustomRate";
	}

	/**
	 * getTaxRate() returns the tax rate for a product with the specified taxClassID and with
	 * applying the associated taxJurisdictionID. If either the specified taxClassID or taxJurisdictionID
	 * does not exist or there is no tax rate associated with them then null is returned.
	 * If a product has the tax class ID "TaxExempt", then the tax rate calculation is bypassed and
	 * the returned rate is 0.0%.
	 * <p><b>Usage</b><br>
	 * <pre>
	 * var taxRate : Number = TaxMgr.getTaxRate(taxClassID, taxJurisdictionID);
	 * </pre>
	 * @param taxClassID        String The tax class ID to use for tax rate retrieval or the constant 'TaxExempt'
	 *                          to exempt a product from any tax handling.
	 * @param taxJurisdictionID String The tax jurisdiction ID to use for tax rate retrieval.
	 * @return Number The tax rate for the specified taxClassID related to the specified jurisdictionID.
	 *                Returns 0.0 if the tax class ID is TaxExempt but null if the tax rate can not be
	 *                retrieved either because the tax class ID or tax jurisdiction ID does not exist, or
	 *                there is no associated tax rate.
	 */
	public static Double getTaxRate( final String taxClassID, final String taxJurisdictionID ) {
		// Both IDs are asserted non-null. This makes the later null check on taxClassID redundant
		// but harmless.
		NullArgumentException.assertArgs("TaxMgr.getTaxRate()", new Object[] {
				taxClassID, taxJurisdictionID
		});
		
		// value if product is tax exempt taxClassID=TaxExempt
		if( taxClassID != null && taxClassID.equals(getTaxExemptTaxClassID()) ) {
			// Tax-exempt products get 0.0 without any jurisdiction lookup, even when the
			// jurisdiction ID does not exist.
			return Double.valueOf(0.0);
		}

		Domain domain = DomainProvider.getInstance().getSiteDataDomain();

		// The jurisdiction is resolved before the class, and each missing piece returns null. A
		// caller therefore cannot tell which lookup failed.
		TaxJurisdiction taxJ = taxMgr().getTaxJurisdiction( domain, taxJurisdictionID );
		if( taxJ == null )
			return null;

		TaxClass taxC = taxMgr().getTaxClass( domain, taxClassID );
		if( taxC == null )
			return null;

		TaxRate taxR = taxMgr().getTaxRate(taxJ, (BasicTaxClass) taxC );
		if( taxR == null )
			return null;

		// The platform rate is converted to double, so precision beyond a double is lost, for
		// example 0.19 becomes the nearest double value.
		return Double.valueOf( taxR.getRate().doubleValue() );
	}

	/**
	 * Returns the taxation policy for this site.
	 * @return The taxation policy for this site as an int constant which is either
	 *         {@link TaxMgr#TAX_POLICY_GROSS} or {@link TaxMgr#TAX_POLICY_NET}.
	 */
	public static int getTaxationPolicy() {
		// The policy is read from the site preference domain, not the site data domain used by the
		// other lookups.
		return taxMgr().getTaxationPolicy(DomainProvider.getInstance().getSitePreferenceDomain());
	}

}

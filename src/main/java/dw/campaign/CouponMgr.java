/*
 * Gives scripts static access to coupons. Each method gets the coupon manager, queries it by ID,
 * by code, for all coupons or for redemptions, and wraps the result as a script Coupon or
 * Collection through the factory providers. The manager is looked up by name on first use and then
 * kept in a static field.
 */
package dw.campaign;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.core.quota.config.QuotaExceedAction;
import com.dralelor.core.script.annotations.ScriptQuota;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.kernel.spring.BeanRef;

import dw.util.Collection;

import javax.inject.Provider;

/**
 * <p>Provides access to coupons through the manager class with the same name,
 * <code>com.dralelor.component.transaction.coupon.CouponMgr</code>
 * </p>
 */
public class CouponMgr extends API {

	
	private static com.dralelor.component.transaction.coupon.CouponMgr couponMgr() {
        // A null lookup result is not stored, so the name lookup repeats on the next call.
        if (couponMgr == null) {
        	couponMgr = (com.dralelor.component.transaction.coupon.CouponMgr) NamingMgr.getInstance()
                    .lookupManager("CouponMgr");
        }
        return couponMgr;
    }
	

    private static com.dralelor.component.transaction.coupon.CouponMgr couponMgr;

    private static Provider<dw.util.Collection.Factory> collectionFactory = new BeanRef<dw.util.Collection.Factory>(dw.util.Collection.Factory.class);
    private static Provider<dw.campaign.Coupon.Factory> couponFactory = new BeanRef<dw.campaign.Coupon.Factory>(dw.campaign.Coupon.Factory.class);

    private CouponMgr() {
        super();
    }

    /**
     * The ID lookup is scoped to the current site's campaign domain, while the code lookup below
     * passes no domain.
     */
    public static Coupon getCoupon(String couponID) {
        return couponFactory.get().wrap(
                couponMgr().getCoupon(DomainProvider.getInstance().getCampaignDomain(), couponID));
    }

    public static Coupon getCouponByCode(String couponCode) {
        return couponFactory.get().wrap(
                couponMgr().getCouponByCouponCode(couponCode));
    }

    /**
     * With limit 0 and log_only, going over the quota is only logged and the call still runs; the
     * description says it tracks usage of this method.
     */
    @ScriptQuota(
        limit = 0,
        category = "Search",
        action = QuotaExceedAction.log_only,
        description = "This temporary internal quota is used to find out usage of this API method."
    )
    public static Collection getCoupons() {
        return (Collection) collectionFactory.get().wrap(
                couponMgr().getCoupons(DomainProvider.getInstance().getCampaignDomain()));
    }

    public static Collection getRedemptions(String couponID, String couponCode) {
        Domain campaignDomain = null;
        // Any exception while resolving the campaign domain is swallowed, so campaignDomain stays
        // null and redemptions are queried without a domain.
        try {
            campaignDomain = DomainProvider.getInstance().getCampaignDomain();
        } catch (Exception e) {
            // no campaign domain available, look up without a domain
        }
        // The manager takes the code before the ID, which is the reverse of this method's
        // parameter order.
        return (Collection) collectionFactory.get().wrap(
                couponMgr().getCouponRedemptions(campaignDomain, couponCode, couponID));
    }
}

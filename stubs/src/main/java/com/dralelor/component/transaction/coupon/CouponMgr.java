// Host stand-in: the coupons of the site (see Coupon) and their redemptions, records of kind
// "CouponRedemption" with the attributes CouponID and Code. A code matches in any letter case.
package com.dralelor.component.transaction.coupon;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

import org.springframework.stereotype.Component;

@Component("CouponMgr")
public class CouponMgr
{
    private final Store store;

    public CouponMgr(Store store)
    {
        this.store = store;
    }

    public Coupon getCoupon(Domain domain, String id)
    {
        Record coupon = store.get(domain.getDomainName(), "Coupon", id);
        return coupon == null ? null : new Coupon(coupon);
    }

    public Coupon getCouponByCouponCode(String code)
    {
        return store.list(DomainProvider.getInstance().getCampaignDomain().getDomainName(), "Coupon").stream()
                        .filter(coupon -> Arrays.stream(Objects.toString(coupon.get("Codes"), "").split(","))
                                        .anyMatch(c -> c.trim().equalsIgnoreCase(code)))
                        .findFirst().map(Coupon::new).orElse(null);
    }

    public Collection getCoupons(Domain domain)
    {
        return store.list(domain.getDomainName(), "Coupon").stream().map(Coupon::new).toList();
    }

    public Collection getCouponRedemptions(Domain domain, String code, String couponID)
    {
        Domain site = domain != null ? domain : DomainProvider.getInstance().getSiteDomain();
        return store.select(site.getDomainName(), "CouponRedemption", "CouponID", couponID).stream()
                        .filter(redemption -> code.equalsIgnoreCase((String)redemption.get("Code"))).toList();
    }
}

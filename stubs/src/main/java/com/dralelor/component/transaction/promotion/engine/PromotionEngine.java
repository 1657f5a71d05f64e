// Host stand-in: the promotion engine. A promotion (see PromotionAssignment) is active while its
// campaign's dates hold. A discount plan gives a basket or order the discounts of those of its
// promotions that are active, whose customer group lists the basket's customer and whose coupon has a
// code in the basket; SHIPPING promotions give none. Applying a plan replaces the basket's price
// adjustments of the plan's promotion classes by one per discount.
package com.dralelor.component.transaction.promotion.engine;

import com.dralelor.beehive.bts.capi.orderprocess.LineItemCtnr;
import com.dralelor.beehive.bts.capi.orderprocess.ProductLineItem;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.component.foundation.customer.group.CustomerGroup;
import com.dralelor.component.foundation.customer.group.CustomerGroupMgr;
import com.dralelor.component.transaction.coupon.Coupon;
import com.dralelor.component.transaction.coupon.CouponMgr;
import com.dralelor.component.transaction.promotion.Campaign;
import com.dralelor.component.transaction.promotion.PromotionAssignment;
import com.dralelor.component.transaction.promotion.PromotionClass;
import com.dralelor.component.transaction.promotion.PromotionMgr;
import com.dralelor.component.transaction.promotion.PromotionPlan;
import com.dralelor.component.transaction.promotion.engine.DiscountPlan.Discount;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.springframework.stereotype.Component;

@Component("PromotionEngine")
public class PromotionEngine
{
    private final Store store;
    private final PromotionMgr promotionMgr;
    private final CouponMgr couponMgr;
    private final CustomerGroupMgr customerGroupMgr;

    public PromotionEngine(Store store, PromotionMgr promotionMgr, CouponMgr couponMgr, CustomerGroupMgr customerGroupMgr)
    {
        this.store = store;
        this.promotionMgr = promotionMgr;
        this.couponMgr = couponMgr;
        this.customerGroupMgr = customerGroupMgr;
    }

    private PromotionPlan plan(Predicate<PromotionAssignment> filter)
    {
        return new PromotionPlan(promotionMgr.getPromotionAssignments(DomainProvider.getInstance().getCampaignDomain()).stream()
                        .filter(filter).toList());
    }

    private static boolean isActiveNow(PromotionAssignment promotion)
    {
        Date now = new Date();
        return promotion.isActive(now, now);
    }

    /**
     * True if the promotion needs no customer group or its group lists the customer of the basket (of
     * the session, without a basket).
     */
    private boolean isCustomerQualified(PromotionAssignment promotion, LineItemCtnr lineItemCtnr)
    {
        if (promotion.getCustomerGroupID() == null)
        {
            return true;
        }
        Customer customer = lineItemCtnr != null ? lineItemCtnr.getCustomer() : Request.getCurrent().getSession().getCustomer();
        CustomerGroup group = customerGroupMgr.getCustomerGroup(promotion.getCustomerGroupID(), DomainProvider.getInstance().getCampaignDomain());
        return customer != null && group != null && customer.isMemberOfCustomerGroup(group);
    }

    private boolean hasCoupon(PromotionAssignment promotion, LineItemCtnr lineItemCtnr)
    {
        return promotion.getCouponID() == null || lineItemCtnr.getCouponCodes().stream().map(couponMgr::getCouponByCouponCode)
                        .anyMatch(coupon -> coupon != null && coupon.getID().equals(promotion.getCouponID()));
    }

    public PromotionPlan getActivePromotions()
    {
        return plan(PromotionEngine::isActiveNow);
    }

    public PromotionPlan getActivePromotionsForCampaign(Campaign campaign, Date startDate, Date endDate)
    {
        return plan(promotion -> promotion.getCampaign().equals(campaign) && promotion.isActive(startDate, endDate));
    }

    public PromotionPlan getActiveCustomerPromotions()
    {
        return getActiveCustomerPromotions(null);
    }

    public PromotionPlan getActiveCustomerPromotions(LineItemCtnr lineItemCtnr)
    {
        return plan(promotion -> isActiveNow(promotion) && isCustomerQualified(promotion, lineItemCtnr));
    }

    public PromotionPlan getActiveCustomerPromotionsForCampaign(Campaign campaign, Date startDate, Date endDate)
    {
        return plan(promotion -> promotion.getCampaign().equals(campaign) && promotion.isActive(startDate, endDate)
            && isCustomerQualified(promotion, null));
    }

    /**
     * The promotions active at some time from now until previewTime days later.
     */
    public PromotionPlan getUpcomingPromotions(int previewTime)
    {
        Date now = new Date(), until = new Date(now.getTime() + TimeUnit.DAYS.toMillis(previewTime));
        return plan(promotion -> promotion.isActive(now, until));
    }

    public PromotionPlan getUpcomingCustomerPromotions(int previewTime)
    {
        Date now = new Date(), until = new Date(now.getTime() + TimeUnit.DAYS.toMillis(previewTime));
        return plan(promotion -> promotion.isActive(now, until) && isCustomerQualified(promotion, null));
    }

    /**
     * The active promotions; if asked for the applicable ones, those whose customer group lists the
     * customer and, given a basket, whose coupon it holds.
     */
    public PromotionPlan getActiveCampaignPromotions(boolean applicable, LineItemCtnr lineItemCtnr)
    {
        return plan(promotion -> isActiveNow(promotion) && (!applicable
            || isCustomerQualified(promotion, lineItemCtnr) && (lineItemCtnr == null || hasCoupon(promotion, lineItemCtnr))));
    }

    /**
     * The active promotion that needs the coupon with that code; null if there is none.
     */
    public PromotionAssignment getActiveCouponCodePromotionAssignment(String couponCode)
    {
        Coupon coupon = couponMgr.getCouponByCouponCode(couponCode);
        return coupon == null ? null : getActivePromotions().getPromotionAssignments(0).stream()
                        .filter(promotion -> coupon.getID().equals(promotion.getCouponID())).findFirst().orElse(null);
    }

    /**
     * The promotion (a record of PromotionMgr.getPromotion) in its campaign; null if it has none.
     */
    public PromotionAssignment getTopAssignment(Object promotion)
    {
        return promotion == null ? null : promotionMgr.getAssignment((Record)promotion);
    }

    public static Collection<PromotionAssignment> getTopAssignmentsOfUniquePromotions(Collection<PromotionAssignment> assignments)
    {
        Map<String, PromotionAssignment> unique = new LinkedHashMap<>();
        assignments.forEach(assignment -> unique.putIfAbsent(assignment.getID(), assignment));
        return unique.values();
    }

    public DiscountPlan calculateDiscountPlan(LineItemCtnr lineItemCtnr, PromotionPlan promotionPlan)
    {
        return calculateDiscountPlan(lineItemCtnr, promotionPlan.getPromotionAssignments(0), null);
    }

    /**
     * The discounts of the promotions of that class (all classes if null) on the basket: product
     * discounts first, then order discounts, each on what is left of the merchandise total, rounded to
     * the currency.
     */
    @SuppressWarnings("unchecked")
    public DiscountPlan calculateDiscountPlan(LineItemCtnr lineItemCtnr, Collection promotions, PromotionClass promotionClass)
    {
        List<PromotionClass> classes = promotionClass == null ? List.of(PromotionClass.values()) : List.of(promotionClass);
        int scale = Currency.getInstance(lineItemCtnr.getCurrencyCode()).getDefaultFractionDigits();
        List<Discount> discounts = new ArrayList<>();
        BigDecimal left = lineItemCtnr.getMerchandizeTotalPrice().getValue();
        if (!classes.contains(PromotionClass.PRODUCT))
        {
            left = left.add(sum(lineItemCtnr, PromotionClass.PRODUCT));
        }
        for (PromotionAssignment promotion : ((Collection<PromotionAssignment>)promotions).stream()
                        .filter(p -> classes.contains(p.getPromotionClass()) && isActiveNow(p) && isCustomerQualified(p, lineItemCtnr)
                            && hasCoupon(p, lineItemCtnr))
                        .sorted(Comparator.comparing(PromotionAssignment::getPromotionClass)).toList())
        {
            List<String> products = promotion.getProductIDs();
            if (promotion.getPromotionClass() == PromotionClass.PRODUCT)
            {
                for (ProductLineItem item : lineItemCtnr.getProductLineItems())
                {
                    if (products.contains(item.getProductID()))
                    {
                        BigDecimal amount = promotion.getDiscount(item.getBasePrice()).multiply(item.getQuantity())
                                        .setScale(scale, RoundingMode.HALF_UP);
                        discounts.add(new Discount(promotion, item, amount));
                        left = left.subtract(amount);
                    }
                }
            }
            else if (promotion.getPromotionClass() == PromotionClass.ORDER
                && (products.isEmpty() || !Collections.disjoint(products, lineItemCtnr.getProductQuantities().keySet())))
            {
                BigDecimal amount = promotion.getDiscount(left).setScale(scale, RoundingMode.HALF_UP);
                discounts.add(new Discount(promotion, null, amount));
                left = left.subtract(amount);
            }
        }
        discounts.removeIf(discount -> discount.amount().signum() == 0);
        return new DiscountPlan(lineItemCtnr, classes, discounts);
    }

    private static BigDecimal sum(LineItemCtnr lineItemCtnr, PromotionClass promotionClass)
    {
        return lineItemCtnr.getPriceAdjustments().stream().filter(adjustment -> promotionClass.name().equals(adjustment.get("Class")))
                        .map(adjustment -> new BigDecimal(adjustment.get("Price").toString())).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Replaces the basket's price adjustments of the plan's promotion classes by one per discount of the
     * plan; true if it has any.
     */
    public boolean applyDiscountPlan(DiscountPlan discountPlan)
    {
        LineItemCtnr lineItemCtnr = discountPlan.getLineItemCtnr();
        lineItemCtnr.getPriceAdjustments().stream()
                        .filter(adjustment -> discountPlan.getPromotionClasses().contains(PromotionClass.valueOf((String)adjustment.get("Class"))))
                        .forEach(store::remove);
        for (Discount discount : discountPlan.getDiscounts())
        {
            Record adjustment = new Record(lineItemCtnr.getRecord().getDomain(), "PriceAdjustment", UUID.randomUUID().toString());
            adjustment.set("ContainerID", lineItemCtnr.getUUID());
            adjustment.set("PromotionID", discount.promotion().getID());
            adjustment.set("Class", discount.promotion().getPromotionClass().name());
            adjustment.set("LineItemID", discount.lineItem() == null ? null : discount.lineItem().getUUID());
            adjustment.set("Price", discount.amount().negate().toPlainString());
            store.put(adjustment);
        }
        return !discountPlan.getDiscounts().isEmpty();
    }
}

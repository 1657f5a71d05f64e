// Host stand-in: what promotions would give a basket or order: a discount per product line item that a
// product promotion discounts, and one per order promotion, for the promotion classes it was made for.
package com.dralelor.component.transaction.promotion.engine;

import com.dralelor.beehive.bts.capi.orderprocess.LineItemCtnr;
import com.dralelor.beehive.bts.capi.orderprocess.ProductLineItem;
import com.dralelor.component.transaction.promotion.PromotionAssignment;
import com.dralelor.component.transaction.promotion.PromotionClass;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

public class DiscountPlan
{
    /**
     * A discount of the promotion on the line item (null for the order).
     */
    public record Discount(PromotionAssignment promotion, ProductLineItem lineItem, BigDecimal amount)
    {
    }

    private final LineItemCtnr lineItemCtnr;
    private final Collection<PromotionClass> promotionClasses;
    private final List<Discount> discounts;

    public DiscountPlan(LineItemCtnr lineItemCtnr, Collection<PromotionClass> promotionClasses, List<Discount> discounts)
    {
        this.lineItemCtnr = lineItemCtnr;
        this.promotionClasses = promotionClasses;
        this.discounts = discounts;
    }

    public LineItemCtnr getLineItemCtnr()
    {
        return lineItemCtnr;
    }

    public Collection<PromotionClass> getPromotionClasses()
    {
        return promotionClasses;
    }

    public List<Discount> getDiscounts()
    {
        return discounts;
    }
}

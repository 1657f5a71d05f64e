// Host stand-in: a set of promotions (assignments) that the promotion engine chose, with lookups by
// product.
package com.dralelor.component.transaction.promotion;

import com.dralelor.beehive.xcs.capi.product.Product;

import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

public class PromotionPlan
{
    public static final int SORT_BY_START_DATE = 1;

    private final List<PromotionAssignment> assignments;

    public PromotionPlan(List<PromotionAssignment> assignments)
    {
        this.assignments = assignments;
    }

    /**
     * The assignments, by their campaign's start date (an open start first) if sorted by start date,
     * else as they are.
     */
    public Collection<PromotionAssignment> getPromotionAssignments(int sort)
    {
        return select(a -> true, sort);
    }

    private List<PromotionAssignment> select(Predicate<PromotionAssignment> filter, int sort)
    {
        List<PromotionAssignment> selected = assignments.stream().filter(filter).toList();
        return sort != SORT_BY_START_DATE ? selected : selected.stream().sorted(Comparator.comparing(
                        a -> a.getCampaign().getStartDate(), Comparator.nullsFirst(Comparator.<Date>naturalOrder()))).toList();
    }

    /**
     * The product promotions that discount the product.
     */
    public Collection<PromotionAssignment> getDiscountedProductPromotionAssignments(Product product, int sort)
    {
        return select(a -> a.getPromotionClass() == PromotionClass.PRODUCT && a.getProductIDs().contains(product.getID()), sort);
    }

    public Collection<PromotionAssignment> getDiscountedProductPromotionAssignmentsWoCouponBased(Product product, int sort)
    {
        return getDiscountedProductPromotionAssignments(product, sort).stream().filter(a -> a.getCouponID() == null).toList();
    }

    /**
     * The promotions that the product qualifies for: those whose Products list it.
     */
    public Collection<PromotionAssignment> getQualifyingProductPromotionAssignmentsOld(Product product, int sort)
    {
        return select(a -> a.getProductIDs().contains(product.getID()), sort);
    }
}

// Host stand-in: a promotion in its campaign. A promotion is a record of kind "Promotion" in the site
// domain (ImportCampaigns brings it in) that names its campaign's ID in Campaign. Its Class is PRODUCT
// (the default: a discount on each product line item whose product Products lists, IDs separated by
// commas) or ORDER (a discount on the order's merchandise total after the product discounts; if Products
// lists products, only for an order that holds one of them). It gives PercentOff percent or AmountOff
// (per unit of a product, once per order) off, at most the price. It may need a coupon (Coupon: the
// coupon's ID, one of whose codes the basket must hold) or a customer group (CustomerGroup: the group's
// ID, which must list the basket's customer).
package com.dralelor.component.transaction.promotion;

import com.dralelor.host.Record;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class PromotionAssignment
{
    private final Record promotion;
    private final Campaign campaign;

    public PromotionAssignment(Record promotion, Campaign campaign)
    {
        this.promotion = promotion;
        this.campaign = campaign;
    }

    public String getID()
    {
        return promotion.getID();
    }

    public Campaign getCampaign()
    {
        return campaign;
    }

    public PromotionClass getPromotionClass()
    {
        return PromotionClass.valueOf(Objects.toString(promotion.get("Class"), "PRODUCT").trim());
    }

    public List<String> getProductIDs()
    {
        return Arrays.stream(Objects.toString(promotion.get("Products"), "").split(",")).map(String::trim)
                        .filter(id -> !id.isEmpty()).toList();
    }

    public String getCouponID()
    {
        return (String)promotion.get("Coupon");
    }

    public String getCustomerGroupID()
    {
        return (String)promotion.get("CustomerGroup");
    }

    public boolean isActive(Date from, Date to)
    {
        return campaign.isActive(from, to);
    }

    /**
     * The discount on a price: PercentOff percent of it, else AmountOff, at most the price.
     */
    public BigDecimal getDiscount(BigDecimal price)
    {
        Object percent = promotion.get("PercentOff");
        BigDecimal off = percent != null ? price.multiply(new BigDecimal(percent.toString().trim())).movePointLeft(2)
            : new BigDecimal(Objects.toString(promotion.get("AmountOff"), "0").trim());
        return off.min(price);
    }
}

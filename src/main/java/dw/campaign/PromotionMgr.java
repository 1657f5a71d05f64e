package dw.campaign;

import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.component.transaction.promotion.PromotionAssignment;
import com.dralelor.component.transaction.promotion.engine.PromotionEngine;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.kernel.spring.BeanRef;

import dw.order.LineItemCtnr;
import dw.util.Collection;

import java.util.Date;

import javax.inject.Provider;

/**
 * Static facade over the promotion engine and the internal promotion manager. Every method
 * resolves its beans through the providers on each call, so it holds no state of its own. The
 * campaign domain is taken from the current DomainProvider at call time.
 */
public class PromotionMgr extends API
  {
    private static final Provider<com.dralelor.component.transaction.promotion.PromotionMgr> promotionMgr =
      new BeanRef<com.dralelor.component.transaction.promotion.PromotionMgr>(
        com.dralelor.component.transaction.promotion.PromotionMgr.class);

    private static final Provider<PromotionEngine> promotionEngine = new BeanRef<PromotionEngine>(PromotionEngine.class);

    private static final Provider<Collection.Factory> collectionFactory =
      new BeanRef<Collection.Factory>(Collection.Factory.class);
    
    private static final Provider<Campaign.Factory> campaignFactory =
      new BeanRef<Campaign.Factory>(Campaign.Factory.class);

    private static final Provider<Promotion.Factory> promotionFactory =
      new BeanRef<Promotion.Factory>(Promotion.Factory.class);

    private static final Provider<PromotionPlan.Factory> promotionPlanFactory =
        new BeanRef<PromotionPlan.Factory>(PromotionPlan.Factory.class);
    
    private static final Provider<DiscountPlan.Factory> discountPlanFactory =
    new BeanRef<DiscountPlan.Factory>(DiscountPlan.Factory.class);

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private PromotionMgr()
    {

    }

    /**
     * Retrieves all campaigns in the campaign domain.
     * 
     * @return a collection of {@link Campaign} instances
     */
    public static Collection getCampaigns()
    {
        return collectionFactory.get().wrap(promotionMgr.get().getCampaigns(DomainProvider.getInstance().getCampaignDomain()));
    }

    /**
     * Returns all "top" promotion assignments.
     * 
     * @return a collection of {@link Promotion} instances
     */
    public static Collection getPromotions()
    {
        // This local is never read. The call below uses the static PromotionEngine method, so the
        // only effect here is that the bean gets resolved.
        PromotionEngine engine = promotionEngine.get();
        // Deduplicates the assignments, keeping one top assignment per promotion, so each
        // promotion appears at most once in the result.
        return collectionFactory.get().wrap(PromotionEngine.getTopAssignmentsOfUniquePromotions(promotionMgr.get()
                        .getPromotionAssignments(DomainProvider.getInstance().getCampaignDomain())));
    }

    /**
     * Retrieves a campaign by its id.
     * 
     * @param id campaign id
     * @return campaign, or null if not found
     */
    public static Campaign getCampaign(String id)
    {
        return campaignFactory.get().wrap(promotionMgr.get().getCampaign(DomainProvider.getInstance().getCampaignDomain(), id));
    }

    /**
     * Retrieves the "top" promotion assignment for a promotion.
     * 
     * @param id promotion id
     * @return promotion, or null if no assignment is found
     */
    public static Promotion getPromotion(String id)
    {
        // A promotion can have several assignments, and only the top one is exposed. An unknown id
        // or an unassigned promotion ends up as a null assignment.
        final PromotionAssignment assignment = promotionEngine.get().getTopAssignment(
          promotionMgr.get().getPromotion(DomainProvider.getInstance().getCampaignDomain(), id));

        // Checked before wrapping so that the documented null comes back, rather than a wrapper
        // around nothing.
        if (assignment == null)
        {
            return null;
        }
        else
        {
            return promotionFactory.get().wrap(assignment);
        }
    }
    
    /**
     * Creates a DiscountPlan for a LineItemCtnr from the active customer promotions.
     * 
     * @param lineItemCtnr the line item container
     * @return DiscountPlan
     */
    public static DiscountPlan getDiscounts(LineItemCtnr lineItemCtnr)
    {
    	// Only the container is checked. The active customer promotions are computed from that
    	// same container, so both arguments to calculateDiscountPlan come from one object.
    	NullArgumentException.assertArgs("PromotionMgr.getDiscounts(LineItemCtnr)", lineItemCtnr);
    	
    	return discountPlanFactory.get().wrap
          (promotionEngine.get().calculateDiscountPlan(lineItemCtnr.__impl(), promotionEngine.get().getActiveCustomerPromotions(lineItemCtnr.__impl())));
    }
    
    /**
     * Creates a DiscountPlan for a LineItemCtnr from the given PromotionPlan.
     * 
     * @param lineItemCtnr the line item container
     * @param promotionPlan the promotion plan
     * @return DiscountPlan
     */
    public static DiscountPlan getDiscounts(LineItemCtnr lineItemCtnr, PromotionPlan promotionPlan)
    {
    	// Both arguments are checked because both are unwrapped through __impl() below.
    	NullArgumentException.assertArgs("PromotionMgr.getDiscounts(LineItemCtnr,PromotionPlan)", lineItemCtnr, promotionPlan);
    	
    	return discountPlanFactory.get().wrap
         (promotionEngine.get().calculateDiscountPlan(lineItemCtnr.__impl(), promotionPlan.__impl()));
    }
    
    /**
     * Calculates and applies the DiscountPlan for a LineItemCtnr.
     * 
     * @param lineItemCtnr the line item container
     */
    public static void applyDiscounts(LineItemCtnr lineItemCtnr)
    {
    	NullArgumentException.assertArgs("PromotionMgr.applyDiscounts(LineItemCtnr)", lineItemCtnr);
    	
    	// Goes through getDiscounts, so the plan is recalculated from the container's current
    	// state each time. It is then applied in the same call, and the caller never sees the
    	// intermediate plan.
    	promotionEngine.get().applyDiscountPlan(getDiscounts(lineItemCtnr).__impl());
    }
    
    /**
     * Applies a given DiscountPlan.
     * 
     * @param discountPlan the discount plan
     */
    public static void applyDiscounts(DiscountPlan discountPlan)
    {
    	// A plan made earlier by getDiscounts can be applied later through this overload; the
    	// container is not recalculated here.
    	NullArgumentException.assertArgs("PromotionMgr.applyDiscounts(DiscountPlan)", discountPlan);
    	
    	promotionEngine.get().applyDiscountPlan(discountPlan.__impl());
    }
    

    /**
     * Returns a PromotionPlan of all active promotions.
     * 
     * @return promotionPlan
     */
    public static PromotionPlan getActivePromotions(){
        return promotionPlanFactory.get().wrap(promotionEngine.get().getActivePromotions());
    }
    
    /**
     * Returns a PromotionPlan of the active promotions for a defined campaign.
     * 
     * @param campaign
     * @param startDate
     * @param endDate
     * @return promotionPlan
     */
    public static PromotionPlan getActivePromotionsForCampaign(Campaign campaign, Date startDate, Date endDate){
    	// Only the campaign is checked; startDate and endDate are passed on to the engine as they
    	// are, even when null. This differs from getActiveCustomerPromotionsForCampaign, which
    	// rejects null dates.
    	NullArgumentException.assertArgs("PromotionMgr.getActivePromotionsForCampaign(Campaign, Date, Date)", campaign);
    	
        return promotionPlanFactory.get().wrap(promotionEngine.get().getActivePromotionsForCampaign(
                        campaign.__impl(),
                        startDate, endDate));
    }

    /**
     * Returns a PromotionPlan including all active customer promotions.
     * 
     * @return promotionPlan
     */
    public static PromotionPlan getActiveCustomerPromotions()
    {
        return promotionPlanFactory.get().wrap(promotionEngine.get().getActiveCustomerPromotions());
    }
    
    /**
     * Returns a PromotionPlan including all active customer promotions subject to the given 
     * campaign.
     * 
     * @param campaign the campaign used for filtering
     * @param startDate the start date of the time period
     * @param endDate the end date of the time period
     * @return promotionPlan
     */
    public static PromotionPlan getActiveCustomerPromotionsForCampaign(Campaign campaign, Date startDate, Date endDate)
    {
        // Unlike getActivePromotionsForCampaign, this overload also rejects null start and end
        // dates.
        NullArgumentException.assertArgs("PromotionMgr.getActiveCustomerPromotionsForCampaign(Campaign, Date, Date)", campaign, startDate, endDate);
        return promotionPlanFactory.get().wrap(promotionEngine.get().getActiveCustomerPromotionsForCampaign(
                        campaign.__impl(), startDate, endDate));
    }

    /**
     * Returns the upcoming promotions within the given preview time.
     * 
     * @param previewTime
     * @return promotionPlan
     */
    public static PromotionPlan getUpcomingPromotions(int previewTime){
    	// previewTime is passed on unchanged. Its unit and range are decided by the engine.
    	return promotionPlanFactory.get().wrap(promotionEngine.get().getUpcomingPromotions(previewTime));
    }
    
    /**
     * Returns the upcoming customer promotions within the given preview time.
     * 
     * @param previewTime
     * @return upcoming customer promotion plan
     */
    public static PromotionPlan getUpcomingCustomerPromotions(int previewTime)
    {
        return promotionPlanFactory.get().wrap(promotionEngine.get().getUpcomingCustomerPromotions(previewTime));
    }

}

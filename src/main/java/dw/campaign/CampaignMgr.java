package dw.campaign;

import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.component.transaction.abtest.ABTestCampaign;
import com.dralelor.component.transaction.promotion.PromotionAssignment;
import com.dralelor.component.transaction.promotion.PromotionClass;
import com.dralelor.component.transaction.promotion.engine.PromotionEngine;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.kernel.spring.BeanRef;

import dw.catalog.Product;
import dw.order.LineItemCtnr;
import dw.order.ProductLineItem;
import dw.util.Collection;
import dw.util.Iterator;

import javax.inject.Provider;

/**
 * 
 * Provides access to campaigns.
 */
@Deprecated
public class CampaignMgr extends API
{
	private CampaignMgr()
	{
		super();
	}

	private static final Provider<dw.util.Collection.Factory> collectionFactory = new BeanRef<dw.util.Collection.Factory>(
			dw.util.Collection.Factory.class);

	private static final Provider<dw.campaign.Campaign.Factory> campaignFactory = new BeanRef<dw.campaign.Campaign.Factory>(
			dw.campaign.Campaign.Factory.class);

	private static final Provider<dw.campaign.Promotion.Factory> promotionFactory = new BeanRef<dw.campaign.Promotion.Factory>(
			dw.campaign.Promotion.Factory.class);
	
	private static final Provider<com.dralelor.component.transaction.promotion.PromotionMgr> promotionMgr= new BeanRef<com.dralelor.component.transaction.promotion.PromotionMgr>(
			com.dralelor.component.transaction.promotion.PromotionMgr.class);
	
	private static final Provider<PromotionEngine> promotionEngine= new BeanRef<PromotionEngine>(
			PromotionEngine.class);


	/**
	 * Provides the campaign with the given campaign ID or null if no such campaign exists. 
	 * The ID "AB Testing" returns the A/B testing campaign.
	 *
	 * @param campaignID
	 *            the campaign ID.
	 * @return the campaign with the given campaign ID or null.
	 * @see #getPromotionByID(String)
	 * @deprecated
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static dw.campaign.Campaign getCampaignByID(
			final String campaignID)
	{
		// A null ID returns null before any lookup.
		if (campaignID == null)
		{
			return null;
		}
		// Only the exact, case-sensitive ID "AB Testing" maps to the A/B testing campaign. Every
		// other ID is looked up in the campaign domain.
		if(campaignID.equals("AB Testing")){
			return campaignFactory.get().wrap(ABTestCampaign.getInstance());
		}
		return campaignFactory.get().wrap(
				promotionMgr.get().getCampaign(DomainProvider.getInstance().getCampaignDomain(),
						campaignID));
	}
	/**
	 * Provides the promotion with the given promotion ID or null if no such
	 * promotion exists in the current site.
	 * 
	 * @param promotionID
	 *            the promotion ID.
	 * @return the promotion with the given promotion ID or null.
	 * @see #getCampaignByID(String)
	 * @deprecated
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static dw.campaign.Promotion getPromotionByID(final String promotionID)
	{
		// The promotion is resolved through its top assignment. A promotion with no assignment
		// returns null even when it exists.
		PromotionAssignment promoAssignment = promotionEngine.get().getTopAssignment(
				promotionMgr.get().getPromotion(DomainProvider.getInstance().getCampaignDomain(), 
								promotionID));
		return (promoAssignment == null) ? null : promotionFactory.get().wrap(
				promoAssignment);
	}

	/**
	 * Provides the promotion with the given coupon code or null if no such
	 * active promotion exists.
	 * 
	 * @param couponCode
	 *            the coupon code.
	 * @return the promotion with the given coupon code or null.
	 * @see #getPromotion(String)
	 * @deprecated
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static dw.campaign.Promotion getPromotionByCouponCode(
			final String couponCode)
	{
		// Only promotions active for the coupon code are found. Whether a null result is wrapped
		// to null depends on the factory.
		return promotionFactory.get().wrap(promotionEngine.get().getActiveCouponCodePromotionAssignment(couponCode));
	}

	/**
	 * Provides the promotion with the given coupon code or null if no such
	 * active promotion exists.
	 * 
	 * @param couponCode
	 *            the coupon code.
	 * @return the promotion with the given coupon code or null.
	 * @see #getPromotionByCouponCode(String)
	 * @deprecated
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static dw.campaign.Promotion getPromotion(final String couponCode)
	{
		// Same as getPromotionByCouponCode. Kept as a second name for it.
		return getPromotionByCouponCode(couponCode);
	}

	/**
	 * Returns a Collection of the promotions associated with this product.
	 * <p>
	 * The Collection is sorted by promotion start date.
	 * <p>
	 * This method considers only non coupon based promotions.
	 * 
	 * @param product
	 *            the product for which to retrieve the promotions.
	 * @return Collection of Promotion objects.
	 * @see #getApplicablePromotions(Product)
	 * @see #getConditionalPromotions(Product)
	 * @deprecated
	 * 
	 * 
	 * @category Promotions
	 */
	@Deprecated
	public static dw.util.Collection getPromotions(
			final dw.catalog.Product product)
	{
		
		// product must be non-null.
		NullArgumentException.assertArgs("CampaignMgr.getPromotions(Product)",
				product);
		
		// Passing false includes promotions that are not currently applicable, and coupon-based
		// ones are dropped. One assignment is kept per promotion, sorted by start date.
		return collectionFactory.get().wrapIterator(
				PromotionEngine.
				getTopAssignmentsOfUniquePromotions(//Keep one assignment per promotion
						promotionEngine.get()
				.getActiveCampaignPromotions(false, null)
				.getDiscountedProductPromotionAssignmentsWoCouponBased(
								product.__impl(),//Get Promotions for the product
								com.dralelor.component.transaction.promotion.PromotionPlan.SORT_BY_START_DATE))//Sort output by start date
								.iterator());//Return the iterator
	}

	/**
	 * Returns a collection of the promotions that are currently applicable to
	 * this product, sorted by promotion start date.
	 * 
	 * @param product
	 *            the product for which to retrieve the promotions.
	 * @return Collection of Promotion objects.
	 * @see #getConditionalPromotions(Product)
	 * @see #getPromotions(Product)
	 * @deprecated
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static dw.util.Collection getApplicablePromotions(
			final Product product)
	{
		NullArgumentException.assertArgs("CampaignMgr.getApplicablePromotions",
				product);
		// Passing true limits the result to currently applicable promotions. Unlike getPromotions,
		// coupon-based ones are not excluded here.
		return collectionFactory.get().wrapIterator(
				PromotionEngine.
				getTopAssignmentsOfUniquePromotions(//Keep one assignment per promotion
						promotionEngine.get()
						.getActiveCampaignPromotions(true, null)
						.getDiscountedProductPromotionAssignments
						(product.__impl(),//Get that product.
								com.dralelor.component.transaction.promotion.PromotionPlan.SORT_BY_START_DATE))//Sort by start date.
						.iterator());//Return the iterator.
		
	}

	/**
	 * Returns a Collection of the promotions for which this product is a
	 * qualifying product, sorted by promotion start date.
	 * 
	 * @param product
	 *            the product for which to retrieve the promotions.
	 * @return Collection of Promotion objects.
	 * @see #getApplicableConditionalPromotions(Product)
	 * @see #getPromotions(Product)
	 * @deprecated
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static dw.util.Collection getConditionalPromotions(
			final Product product)
	{
		 NullArgumentException.assertArgs("CampaignMgr.getConditionalPromotions",
					product);
		// Qualifying-product lookup with false, so promotions not currently applicable are
		// included.
		return collectionFactory.get().wrapIterator(
				PromotionEngine.
				getTopAssignmentsOfUniquePromotions(//Keep one assignment per promotion
						promotionEngine.get().getActiveCampaignPromotions(false, null)
												.getQualifyingProductPromotionAssignmentsOld(product.__impl(),//Get that product.
																com.dralelor.component.transaction.promotion.PromotionPlan.SORT_BY_START_DATE))//Sort by start date.
																 .iterator());//Return the iterator.
														 
	}

	/**
	 * Returns a collection of the currently applicable promotions for which
	 * this product is a qualifying product, sorted by promotion start date.
	 * 
	 * @param product
	 *            the product for which to retrieve the promotions.
	 * @return Collection of Promotion objects.
	 * @see #getConditionalPromotions(Product)
	 * @see #getPromotions(Product)
	 * @deprecated
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static dw.util.Collection getApplicableConditionalPromotions(
			final Product product)
	{
		
		NullArgumentException.assertArgs("CampaignMgr.getApplicableConditionalPromotions", 
				product);
		// Same as getConditionalPromotions, but true limits it to currently applicable promotions.
		return collectionFactory.get().wrapIterator(
				PromotionEngine.
				getTopAssignmentsOfUniquePromotions(//Keep one assignment per promotion
						promotionEngine.get().getActiveCampaignPromotions(true, null)
												.getQualifyingProductPromotionAssignmentsOld(product.__impl(),//Get that product.
																com.dralelor.component.transaction.promotion.PromotionPlan.SORT_BY_START_DATE))//Sort by start date.
																 .iterator());//Return the iterator.
	}

	/**
	 * Returns a collection of the promotions that are currently applicable to
	 * the line items of this basket, sorted by promotion start date.
	 * 
	 * @param lineItemCtnr
	 *            the basket for which to retrieve the promotions.
	 * @return Collection of Promotion objects.
	 * @see #getConditionalPromotions(Product)
	 * @see #getPromotions(Product)
	 * @deprecated
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static dw.util.Collection getApplicablePromotions(
			final LineItemCtnr lineItemCtnr)
	{
		NullArgumentException.assertArgs("CampaignMgr.getApplicablePromotions",
				lineItemCtnr);
		return collectionFactory.get().wrapIterator(
				PromotionEngine.getTopAssignmentsOfUniquePromotions(
						promotionEngine.get().getActiveCampaignPromotions(true, 
								lineItemCtnr.__impl())
								.getPromotionAssignments(com.dralelor.component.transaction.promotion.PromotionPlan.SORT_BY_START_DATE))
								.iterator());
	}

	/**
	 * Returns a collection of the promotions that are currently applicable,
	 * sorted by promotion start date.
	 * 
	 * @return Collection of Promotion objects.
	 * @see #getConditionalPromotions(Product)
	 * @see #getPromotions(Product)
	 * @deprecated
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static dw.util.Collection getApplicablePromotions()
	{
		// No container is given, so the result holds all currently applicable promotions for the
		// site.
		return collectionFactory.get().wrapIterator(
				PromotionEngine.getTopAssignmentsOfUniquePromotions(
						promotionEngine.get().getActiveCampaignPromotions(true, null)
						.getPromotionAssignments(com.dralelor.component.transaction.promotion.PromotionPlan.SORT_BY_START_DATE))
						.iterator());
	}

	/**
	 * Apply the given product promotions to the line item container.
	 * 
	 * @param lineItemCtnr
	 *            the line item container to which to apply promotions.
	 * @param promotions
	 *            the collection of promotions to apply.
	 * @return true if any promotion could be applied
	 * @see #getPromotions(Product)
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static boolean applyProductPromotions(
			final LineItemCtnr lineItemCtnr,
			final dw.util.Collection promotions)
	{
		// Both arguments must be non-null. Only promotions of the PRODUCT class are considered.
		NullArgumentException.assertArgs("CampaignMgr.applyProductPromotions",
				lineItemCtnr, promotions);
		return applyPromotionsOfSpecifiedClass(lineItemCtnr, promotions,
				PromotionClass.PRODUCT);
	}

	/**
	 * Apply the given order promotions to the line item container.
	 * 
	 * @param lineItemCtnr
	 *            the line item container to which to apply promotions.
	 * @param promotions
	 *            the collection of promotions to apply.
	 * @return true if any promotion could be applied
	 * @see #getPromotions(Product)
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static boolean applyOrderPromotions(
			final LineItemCtnr lineItemCtnr,
			final dw.util.Collection promotions)
	{
		NullArgumentException.assertArgs("CampaignMgr.applyOrderPromotions",
				lineItemCtnr, promotions);
		return applyPromotionsOfSpecifiedClass(lineItemCtnr, promotions,
				PromotionClass.ORDER);
	}

	/**
	 * Apply the given shipping promotions to the line item container.
	 * 
	 * @param lineItemCtnr
	 *            the line item container to which to apply promotions.
	 * @param promotions
	 *            the collection of promotions to apply.
	 * @return true if any promotion could be applied
	 * @see #getPromotions(Product)
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static boolean applyShippingPromotions(
			final LineItemCtnr lineItemCtnr,
			final dw.util.Collection promotions)
	{
		NullArgumentException.assertArgs("CampaignMgr.applyShippingPromotions",
				lineItemCtnr, promotions);
		return applyPromotionsOfSpecifiedClass(lineItemCtnr, promotions,
				PromotionClass.SHIPPING);
	}

	/**
	 * Returns true if the line item container holds a bonus product line item.
	 * The given promotions are not used.
	 *
	 * @deprecated
	 *
	 * @category Promotions
	 */
	@Deprecated
	public static boolean applyBonusPromotions(final LineItemCtnr lineItemCtnr,
			final dw.util.Collection promotions)
	{
		// Only the container is checked. promotions may be null because it is never read.
		NullArgumentException.assertArgs("CampaignMgr.applyBonusPromotions",
				lineItemCtnr);
		Iterator productLineItems = lineItemCtnr.getProductLineItems().iterator();
		while (productLineItems.hasNext())
		{
			ProductLineItem lineitem = (ProductLineItem) productLineItems.next();
			// Returns on the first bonus line item, so nothing is applied and only its presence is
			// reported.
			if (lineitem.isBonusProductLineItem()){
				return true;
			}		

		}
		return false;

	}
	
	private static boolean applyPromotionsOfSpecifiedClass(
			final LineItemCtnr lineItemCtnr,
			final dw.util.Collection promotions,
			final PromotionClass promoClass)
	{
		// The discount plan is limited to the given promotion class, then applied. The result is
		// whatever applyDiscountPlan reports.
		com.dralelor.component.transaction.promotion.engine.DiscountPlan discountPlan = promotionEngine.get()
				.calculateDiscountPlan(
						lineItemCtnr
								.__impl(),
						(java.util.Collection)promotions.__impl(), promoClass);
		return promotionEngine.get().applyDiscountPlan(
				discountPlan);
	}
}

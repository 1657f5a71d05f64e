// Host stand-in: the campaigns and promotions of a site (see Campaign and PromotionAssignment).
package com.dralelor.component.transaction.promotion;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.Collection;
import java.util.Objects;

import org.springframework.stereotype.Component;

@Component("PromotionMgr")
public class PromotionMgr
{
    private final Store store;

    public PromotionMgr(Store store)
    {
        this.store = store;
    }

    public Campaign getCampaign(Domain domain, String id)
    {
        Record campaign = store.get(domain.getDomainName(), "Campaign", id);
        return campaign == null ? null : new Campaign(campaign);
    }

    public Collection getCampaigns(Domain domain)
    {
        return store.list(domain.getDomainName(), "Campaign").stream().map(Campaign::new).toList();
    }

    /**
     * The promotion's record; null if there is none.
     */
    public Object getPromotion(Domain domain, String id)
    {
        return store.get(domain.getDomainName(), "Promotion", id);
    }

    /**
     * The promotions of the domain that are in a campaign.
     */
    public Collection<PromotionAssignment> getPromotionAssignments(Domain domain)
    {
        return store.list(domain.getDomainName(), "Promotion").stream().map(this::getAssignment).filter(Objects::nonNull).toList();
    }

    /**
     * The promotion in the campaign it names; null if that campaign does not exist.
     */
    public PromotionAssignment getAssignment(Record promotion)
    {
        Record campaign = store.get(promotion.getDomain(), "Campaign", (String)promotion.get("Campaign"));
        return campaign == null ? null : new PromotionAssignment(promotion, new Campaign(campaign));
    }
}

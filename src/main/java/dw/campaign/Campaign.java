/*
 * Wraps a promotion-engine campaign for scripts. Factory.ctor builds each wrapper and passes
 * itself in, so every Campaign keeps the factory that made it; getID reads the wrapped campaign's
 * ID.
 */
package dw.campaign;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A campaign of the site.
 */
public class Campaign extends Adapter2<com.dralelor.component.transaction.promotion.Campaign, Campaign.Factory>
{
    /**
     * The constructor is private, so code outside this class, this factory included, is the only
     * route to a new Campaign.
     */
    public static class Factory extends SimpleAdapterFactory<Campaign, com.dralelor.component.transaction.promotion.Campaign>
    {
        @Override
        public Campaign ctor(final com.dralelor.component.transaction.promotion.Campaign iobj)
        {
            return new Campaign(this, iobj);
        }
    }

    private Campaign(final Factory factory, final com.dralelor.component.transaction.promotion.Campaign iobj)
    {
        super(factory, iobj);
    }

    /**
     * Asks the wrapped campaign on each call; nothing is cached, so a changed ID shows at once.
     */
    public String getID()
    {
        return impl.getID();
    }
}

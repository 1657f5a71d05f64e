/*
 * Wraps a PromotionAssignment rather than a promotion object, so a script Promotion is a promotion
 * as assigned in its campaign. Factory.ctor makes each wrapper bound to itself; getID reads the
 * assignment's ID.
 */
package dw.campaign;

import com.dralelor.component.transaction.promotion.PromotionAssignment;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A promotion of the site, in its campaign.
 */
public class Promotion extends Adapter2<PromotionAssignment, Promotion.Factory>
{
    /**
     * The only creator besides the class itself, since the constructor is private.
     */
    public static class Factory extends SimpleAdapterFactory<Promotion, PromotionAssignment>
    {
        @Override
        public Promotion ctor(final PromotionAssignment iobj)
        {
            return new Promotion(this, iobj);
        }
    }

    private Promotion(final Factory factory, final PromotionAssignment iobj)
    {
        super(factory, iobj);
    }

    /**
     * The ID comes from the assignment object itself.
     */
    public String getID()
    {
        return impl.getID();
    }
}

/*
 * Wraps the promotion engine's plan of chosen promotions for scripts. Factory.ctor creates each
 * wrapper and hands it the factory; the class adds no accessors, so any behaviour comes from
 * Adapter2.
 */
package dw.campaign;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A set of promotions chosen by the promotion engine.
 */
public class PromotionPlan extends Adapter2<com.dralelor.component.transaction.promotion.PromotionPlan, PromotionPlan.Factory>
{
    /**
     * The constructor is private, so new PromotionPlan wrappers come from this factory.
     */
    public static class Factory extends SimpleAdapterFactory<PromotionPlan, com.dralelor.component.transaction.promotion.PromotionPlan>
    {
        @Override
        public PromotionPlan ctor(final com.dralelor.component.transaction.promotion.PromotionPlan iobj)
        {
            return new PromotionPlan(this, iobj);
        }
    }

    /**
     * Keeps both the factory and the wrapped plan via the base class.
     */
    private PromotionPlan(final Factory factory, final com.dralelor.component.transaction.promotion.PromotionPlan iobj)
    {
        super(factory, iobj);
    }
}

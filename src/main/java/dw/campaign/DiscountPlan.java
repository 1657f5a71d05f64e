/*
 * Wraps the promotion engine's discount plan for scripts. Factory.ctor binds each wrapper to the
 * factory that made it, and the class declares no accessors of its own, so scripts see only what
 * Adapter2 offers.
 */
package dw.campaign;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The discounts that promotions would give a basket.
 */
public class DiscountPlan extends Adapter2<com.dralelor.component.transaction.promotion.engine.DiscountPlan, DiscountPlan.Factory>
{
    /**
     * The private constructor leaves this factory as the way to create DiscountPlan wrappers.
     */
    public static class Factory extends SimpleAdapterFactory<DiscountPlan, com.dralelor.component.transaction.promotion.engine.DiscountPlan>
    {
        @Override
        public DiscountPlan ctor(final com.dralelor.component.transaction.promotion.engine.DiscountPlan iobj)
        {
            return new DiscountPlan(this, iobj);
        }
    }

    /**
     * Passes the factory on so the wrapper can reach it later through its base class.
     */
    private DiscountPlan(final Factory factory, final com.dralelor.component.transaction.promotion.engine.DiscountPlan iobj)
    {
        super(factory, iobj);
    }
}

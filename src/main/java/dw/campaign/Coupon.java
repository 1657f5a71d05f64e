/*
 * Wraps a transaction coupon for scripts. Each wrapper is built by Factory.ctor and keeps that
 * factory; getID passes straight through to the wrapped coupon.
 */
package dw.campaign;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A coupon of the site.
 */
public class Coupon extends Adapter2<com.dralelor.component.transaction.coupon.Coupon, Coupon.Factory>
{
    /**
     * Because the Coupon constructor is private, this nested factory is the way new wrappers get
     * made.
     */
    public static class Factory extends SimpleAdapterFactory<Coupon, com.dralelor.component.transaction.coupon.Coupon>
    {
        @Override
        public Coupon ctor(final com.dralelor.component.transaction.coupon.Coupon iobj)
        {
            return new Coupon(this, iobj);
        }
    }

    private Coupon(final Factory factory, final com.dralelor.component.transaction.coupon.Coupon iobj)
    {
        super(factory, iobj);
    }

    /**
     * Read from the wrapped coupon on every call, not stored.
     */
    public String getID()
    {
        return impl.getID();
    }
}

package dw.value;

import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A script view of a host amount of money.
 */
public class Money extends Adapter<com.dralelor.beehive.foundation.quantity.Money>
{
    public static class Factory extends SimpleAdapterFactory<Money, Object>
    {
        /**
         * Wraps a host Money.
         */
        @Override
        public Money ctor(Object money)
        {
            // Throws ClassCastException unless it is given a host Money.
            return new Money((com.dralelor.beehive.foundation.quantity.Money) money);
        }
    }

    Money(com.dralelor.beehive.foundation.quantity.Money impl)
    {
        super(impl);
    }

    /**
     * The amount; null if it is not available.
     */
    public java.math.BigDecimal getValue()
    {
        // Callers doing arithmetic on the result must check for null first.
        return impl.getValue();
    }

    public String getCurrencyCode()
    {
        return impl.getCurrencyCode();
    }
}

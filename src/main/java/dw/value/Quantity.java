package dw.value;

import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A script view of a host quantity, an amount in a unit.
 */
public class Quantity extends Adapter<com.dralelor.beehive.foundation.quantity.Quantity>
{
    public static class Factory extends SimpleAdapterFactory<Quantity, Object>
    {
        /**
         * Wraps a host Quantity.
         */
        @Override
        public Quantity ctor(Object quantity)
        {
            // Throws ClassCastException unless it is given a host Quantity.
            return new Quantity((com.dralelor.beehive.foundation.quantity.Quantity) quantity);
        }
    }

    Quantity(com.dralelor.beehive.foundation.quantity.Quantity impl)
    {
        super(impl);
    }

    public java.math.BigDecimal getValue()
    {
        return impl.getValue();
    }

    public String getUnit()
    {
        return impl.getUnit();
    }

    public boolean isAvailable()
    {
        return impl.isAvailable();
    }

    /**
     * The host quantity of the given one; for null, the host's not-available quantity.
     */
    public static com.dralelor.beehive.foundation.quantity.Quantity __implNullToNA(Quantity quantity)
    {
        // Turns a script null into the host's NOT_AVAILABLE constant, so host code receives a
        // quantity instead of null. A non-null quantity is passed through as its host object.
        return quantity == null ? com.dralelor.beehive.foundation.quantity.Quantity.NOT_AVAILABLE : quantity.__impl();
    }
}

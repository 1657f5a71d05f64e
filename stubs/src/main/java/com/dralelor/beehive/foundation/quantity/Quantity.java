// Host stand-in: an amount in a unit; a null value (NOT_AVAILABLE) means not available.
package com.dralelor.beehive.foundation.quantity;

import java.math.BigDecimal;

public class Quantity
{
    public static final Quantity NOT_AVAILABLE = new Quantity(null, null);

    private final BigDecimal value;
    private final String unit;

    public Quantity(BigDecimal value, String unit)
    {
        this.value = value;
        this.unit = unit;
    }

    public BigDecimal getValue()
    {
        return value;
    }

    /**
     * The value without exponent, or null when not available.
     */
    public String getStringValue()
    {
        return value == null ? null : value.toPlainString();
    }

    public String getUnit()
    {
        return unit;
    }

    public boolean isAvailable()
    {
        return value != null;
    }
}

// Host stand-in: an amount of money in one currency; a null value means not available.
package com.dralelor.beehive.foundation.quantity;

import java.math.BigDecimal;

public class Money
{
    private final String currencyCode;
    private final BigDecimal value;

    public Money(String currencyCode, String value)
    {
        this(currencyCode, value == null ? null : new BigDecimal(value));
    }

    public Money(String currencyCode, BigDecimal value)
    {
        this.currencyCode = currencyCode;
        this.value = value;
    }

    public String getCurrencyCode()
    {
        return currencyCode;
    }

    public boolean isAvailable()
    {
        return value != null;
    }

    public BigDecimal getValue()
    {
        return value;
    }
}

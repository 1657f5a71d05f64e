// Host stand-in: a currency, named by its ISO 4217 code (its mnemonic).
package com.dralelor.beehive.core.capi.currency;

public class Currency
{
    private final String mnemonic;

    public Currency(String mnemonic)
    {
        this.mnemonic = mnemonic;
    }

    public String getMnemonic()
    {
        return mnemonic;
    }
}

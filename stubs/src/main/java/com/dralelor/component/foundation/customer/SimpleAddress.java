// Host stand-in: an address that no customer or order keeps, such as where a basket ships to: its
// country and state codes.
package com.dralelor.component.foundation.customer;

public class SimpleAddress
{
    private String countryCode;
    private String stateCode;

    public String getCountryCode()
    {
        return countryCode;
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    public String getStateCode()
    {
        return stateCode;
    }

    public void setStateCode(String stateCode)
    {
        this.stateCode = stateCode;
    }
}

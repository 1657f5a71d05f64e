// Host stand-in: no OAuth token for the order-management service (the setting dralelor.omToken is empty).
package com.dralelor.component.transaction.ocintegration;

public class OAuthTokenNotAvailableException extends Exception
{
    public OAuthTokenNotAvailableException(String message)
    {
        super(message);
    }
}

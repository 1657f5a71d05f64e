// Host stand-in: a redirect info that gives no URL.
package com.dralelor.beehive.core.capi.sourcecode.redirect;

public class InvalidRedirectInfoException extends RuntimeException
{
    public InvalidRedirectInfoException(String message)
    {
        super(message);
    }
}

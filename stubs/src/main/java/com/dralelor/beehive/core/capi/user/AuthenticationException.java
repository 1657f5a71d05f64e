// Host stand-in: a login or password was refused.
package com.dralelor.beehive.core.capi.user;

public class AuthenticationException extends Exception
{
    public AuthenticationException(String message)
    {
        super(message);
    }
}

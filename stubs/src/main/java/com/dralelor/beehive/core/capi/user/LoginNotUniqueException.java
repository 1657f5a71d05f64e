// Host stand-in: the login is taken by another customer of the same customer list.
package com.dralelor.beehive.core.capi.user;

public class LoginNotUniqueException extends AuthenticationException
{
    public LoginNotUniqueException(String message)
    {
        super(message);
    }
}

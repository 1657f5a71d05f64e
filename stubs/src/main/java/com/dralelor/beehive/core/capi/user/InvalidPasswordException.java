// Host stand-in: a password that does not match the stored one.
package com.dralelor.beehive.core.capi.user;

public class InvalidPasswordException extends AuthenticationException
{
    public InvalidPasswordException(String message)
    {
        super(message);
    }
}

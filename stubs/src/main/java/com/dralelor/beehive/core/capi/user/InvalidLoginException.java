// Host stand-in: a login that is not allowed (empty).
package com.dralelor.beehive.core.capi.user;

public class InvalidLoginException extends AuthenticationException
{
    public InvalidLoginException(String message)
    {
        super(message);
    }
}

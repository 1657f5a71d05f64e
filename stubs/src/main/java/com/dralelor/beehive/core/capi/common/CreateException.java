// Host stand-in: a host object could not be created.
package com.dralelor.beehive.core.capi.common;

public class CreateException extends Exception
{
    public CreateException(String message)
    {
        super(message);
    }
}

// Host stand-in: an unexpected fault of the host.
package com.dralelor.beehive.core.capi.common;

public class SystemException extends RuntimeException
{
    public SystemException(String message)
    {
        super(message);
    }
}

// Host stand-in: a pipelet could not run, for example for a missing mandatory input.
package com.dralelor.beehive.core.capi.pipeline;

public class PipeletExecutionException extends Exception
{
    public PipeletExecutionException(String message)
    {
        super(message);
    }

    public PipeletExecutionException(String message, Throwable cause)
    {
        super(message, cause);
    }
}

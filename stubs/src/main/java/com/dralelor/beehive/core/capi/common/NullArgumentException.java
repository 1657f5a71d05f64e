// Host stand-in: thrown when a script API call gets null for a required argument.
package com.dralelor.beehive.core.capi.common;

public class NullArgumentException extends IllegalArgumentException
{
    public NullArgumentException(String message)
    {
        super(message);
    }

    /**
     * Throws when any of the arguments is null, naming the call and the argument's position.
     */
    public static void assertArgs(String call, Object... arguments)
    {
        for (int i = 0; i < arguments.length; i++)
        {
            if (arguments[i] == null)
            {
                throw new NullArgumentException(call + ": argument " + (i + 1) + " is null.");
            }
        }
    }
}

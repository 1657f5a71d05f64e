// Host stand-in: the transport layer's failure to decode a body into the type asked for.
package com.dralelor.core.transport.io;

import java.io.IOException;

public class DecodingIOException extends IOException
{
    public DecodingIOException(String message)
    {
        super(message);
    }
}

// Host stand-in: the server's error about meta data, a missing or malformed object type or
// attribute definition.
package com.dralelor.beehive.core.capi.domain.meta;

public class MetaDataException extends RuntimeException
{
    public MetaDataException(String message)
    {
        super(message);
    }

    public MetaDataException(String message, Throwable cause)
    {
        super(message, cause);
    }
}

// Host stand-in: a site has no source code preferences.
package com.dralelor.beehive.core.web.sourcecode;

public class SourceCodePreferencesUnavailableException extends RuntimeException
{
    public SourceCodePreferencesUnavailableException(String message)
    {
        super(message);
    }
}

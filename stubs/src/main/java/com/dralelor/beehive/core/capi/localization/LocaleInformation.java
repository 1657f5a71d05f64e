// Host stand-in: a locale of the site, by its ID ("default", "en", "de_DE", ...).
package com.dralelor.beehive.core.capi.localization;

public class LocaleInformation
{
    private final String id;

    public LocaleInformation(String id)
    {
        this.id = id;
    }

    public String getID()
    {
        return id;
    }

    @Override
    public String toString()
    {
        return id;
    }
}

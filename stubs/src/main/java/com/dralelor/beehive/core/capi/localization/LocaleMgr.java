// Host stand-in: the locales of the server: "default" and each locale that the JDK knows, by its
// ID in the form language_COUNTRY.
package com.dralelor.beehive.core.capi.localization;

import java.util.Arrays;
import java.util.Locale;

import org.springframework.stereotype.Component;

@Component("LocaleMgr")
public class LocaleMgr
{
    /**
     * The locale of that ID, or null where there is none.
     */
    public LocaleInformation getLocaleByID(String id)
    {
        boolean known = "default".equals(id)
            || Arrays.stream(Locale.getAvailableLocales()).anyMatch(locale -> locale.toString().equals(id));
        return known ? new LocaleInformation(id) : null;
    }
}

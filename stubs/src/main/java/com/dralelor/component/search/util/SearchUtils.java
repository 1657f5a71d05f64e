// Host stand-in: names the fields of a search index.
package com.dralelor.component.search.util;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.localization.LocaleInformation;

public class SearchUtils
{
    /**
     * The field of that base name for the site and locale: "<site domain>_<base name>_<locale ID>",
     * with "_<qualifier>" appended if one is given.
     */
    public static String createFieldName(Domain site, String baseName, LocaleInformation locale, Object qualifier)
    {
        return site.getDomainName() + "_" + baseName + "_" + locale.getID() + (qualifier == null ? "" : "_" + qualifier);
    }
}

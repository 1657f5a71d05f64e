// Host stand-in: gives a site's source code preferences (see SourceCodePreferences).
package com.dralelor.beehive.core.web.sourcecode;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import org.springframework.stereotype.Component;

@Component
public class SourceCodePreferencesProvider
{
    private final Store store;

    public SourceCodePreferencesProvider(Store store)
    {
        this.store = store;
    }

    public SourceCodePreferences getSourceCodePreferences(Domain site)
    {
        Record preferences = store.get(site.getDomainName(), "SourceCodePreferences", "SourceCodePreferences");
        if (preferences == null)
        {
            throw new SourceCodePreferencesUnavailableException("No source code preferences in " + site.getDomainName());
        }
        return new SourceCodePreferences(preferences);
    }
}

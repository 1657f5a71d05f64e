// Host stand-in: the source code preferences of a site, the record of kind "SourceCodePreferences"
// in its domain (site data file): the redirects of active and inactive groups that have none.
package com.dralelor.beehive.core.web.sourcecode;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.beehive.core.capi.sourcecode.redirect.SourceCodeRedirectInfo;
import com.dralelor.host.Record;

public class SourceCodePreferences extends PersistentObject
{
    public SourceCodePreferences(Record record)
    {
        super(record);
    }

    public SourceCodeRedirectInfo getDefaultActiveRedirectInfo()
    {
        return info("DefaultActiveRedirect");
    }

    public SourceCodeRedirectInfo getDefaultInactiveRedirectInfo()
    {
        return info("DefaultInactiveRedirect");
    }

    private SourceCodeRedirectInfo info(String name)
    {
        return record.get(name) == null ? null : new SourceCodeRedirectInfo((String)record.get(name));
    }
}

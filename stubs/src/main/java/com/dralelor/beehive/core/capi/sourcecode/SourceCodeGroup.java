// Host stand-in: a source code group, a record of kind "SourceCodeGroup" in the site domain. Its
// attribute Codes lists its codes, separated by commas ("*" stands for any characters); it is active
// unless its attribute Enabled is "false"; its attribute Redirect, if given, is its redirect.
package com.dralelor.beehive.core.capi.sourcecode;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.beehive.core.capi.sourcecode.redirect.SourceCodeRedirectInfo;
import com.dralelor.host.Record;

public class SourceCodeGroup extends PersistentObject
{
    public SourceCodeGroup(Record record)
    {
        super(record);
    }

    public boolean isActive()
    {
        return !"false".equals(record.get("Enabled"));
    }

    public SourceCodeRedirectInfo getRedirectInfo()
    {
        String redirect = (String)record.get("Redirect");
        return redirect == null ? null : new SourceCodeRedirectInfo(redirect);
    }
}

// Host stand-in: the status of an import, export or validation: an error code (its name is the
// status code), a message and named details (such as ValidationErrorCount).
package com.dralelor.component.impex.internal.common;

import com.dralelor.beehive.core.capi.common.Status;

import java.util.HashMap;
import java.util.Map;

public class ImpexStatus extends Status
{
    private final Map<String, Object> details = new HashMap<>();

    public ImpexStatus(ImpexErrorCode code)
    {
        this(code, null);
    }

    public ImpexStatus(ImpexErrorCode code, String message)
    {
        super(code == ImpexErrorCode.IMPEX_NO_ERROR ? OK : ERROR, code.name(), message);
    }

    public Object getDetail(String name)
    {
        return details.get(name);
    }

    public void setDetail(String name, Object value)
    {
        details.put(name, value);
    }
}

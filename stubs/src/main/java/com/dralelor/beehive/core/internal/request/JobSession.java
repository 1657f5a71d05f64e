// Host stand-in: the session of a job (a scheduled, non-storefront run).
package com.dralelor.beehive.core.internal.request;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.request.Session;

public class JobSession extends Session
{
    public JobSession(Domain domain)
    {
        super(domain);
    }
}

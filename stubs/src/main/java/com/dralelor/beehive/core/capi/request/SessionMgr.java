// Host stand-in: gives the session of the current request.
package com.dralelor.beehive.core.capi.request;

import org.springframework.stereotype.Component;

@Component("SessionMgr")
public class SessionMgr
{
    public Session getCurrentSession()
    {
        return Request.getCurrent().getSession();
    }
}

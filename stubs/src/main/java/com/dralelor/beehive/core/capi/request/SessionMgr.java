// Host stand-in: gives the session of the current request and the context it runs under.
package com.dralelor.beehive.core.capi.request;

import org.springframework.stereotype.Component;

@Component("SessionMgr")
public class SessionMgr
{
    public Session getCurrentSession()
    {
        return Request.getCurrent().getSession();
    }

    /**
     * The context of the current session: its customer's groups.
     */
    public EffectiveContext getCurrentEffectiveContext()
    {
        return new EffectiveContext(getCurrentSession().getCustomer());
    }
}

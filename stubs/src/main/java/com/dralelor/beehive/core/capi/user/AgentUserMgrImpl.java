// Host stand-in: the agent user manager. A login needs the storefront context and an https request
// (the request value "_SCHEME"); the password is checked against the user's stored hash.
package com.dralelor.beehive.core.capi.user;

import com.dralelor.beehive.core.capi.common.Status;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.host.Passwords;

import org.springframework.stereotype.Component;

@Component("AgentUserMgr")
public class AgentUserMgrImpl implements AgentUserMgr
{
    private final UserMgr userMgr;
    private final DomainProvider domainProvider;

    public AgentUserMgrImpl(UserMgr userMgr, DomainProvider domainProvider)
    {
        this.userMgr = userMgr;
        this.domainProvider = domainProvider;
    }

    private static Status error(Object code, String message)
    {
        return new Status(Status.ERROR, code.toString(), message);
    }

    private static Status checkConnection()
    {
        if (!"https".equals(Request.getCurrent().getObject("_SCHEME")))
        {
            return error(AgentUserStatusCodes.INSECURE_CONNECTION, "Login failed because protocol is not https.");
        }
        return null;
    }

    @Override
    public Status loginAgentUser(String login, String password)
    {
        if (!domainProvider.isStorefrontSite())
        {
            return error(AgentUserStatusCodes.NO_STOREFRONT, "Login failed because we are not in the storefront context.");
        }
        Status refused = checkConnection();
        if (refused != null)
        {
            return refused;
        }
        User user = userMgr.getUserByLogin(login, domainProvider.getOrganizationDomain());
        if (user == null || !Passwords.matches(password, (String)((UserImpl)user).getRecord().get("Password")))
        {
            return error("AGENT_LOGIN_FAILED", "Login or password of the agent user is wrong.");
        }
        Request.getCurrent().getSession().setUser(user);
        return new Status(Status.OK, "OK", null);
    }

    @Override
    public Status loginOnBehalfOfCustomer(Customer customer)
    {
        Status refused = checkConnection();
        if (refused != null)
        {
            return refused;
        }
        Session session = Request.getCurrent().getSession();
        if (session.getUser() == null)
        {
            return error("NO_AGENT_USER", "No agent user is logged in.");
        }
        session.setCustomer(customer);
        return new Status(Status.OK, "OK", null);
    }

    @Override
    public void logoutAgentUser()
    {
        Session session = Request.getCurrent().getSession();
        session.setUser(null);
        session.setCustomer(null);
    }
}

// Host stand-in: logs the organization's agent users into the current storefront session, and
// lets them act on behalf of a customer.
package com.dralelor.beehive.core.capi.user;

import com.dralelor.beehive.core.capi.common.Status;
import com.dralelor.component.foundation.customer.Customer;

public interface AgentUserMgr
{
    enum AgentUserStatusCodes
    {
        INSECURE_CONNECTION, NO_STOREFRONT
    }

    Status loginAgentUser(String login, String password);

    Status loginOnBehalfOfCustomer(Customer customer);

    void logoutAgentUser();
}

// Host stand-in: finds the back-office users of a domain.
package com.dralelor.beehive.core.capi.user;

import com.dralelor.beehive.core.capi.domain.Domain;

public interface UserMgr
{
    User getUserByLogin(String login, Domain domain);
}

// Host stand-in: the user manager, over the "User" records of a domain.
package com.dralelor.beehive.core.capi.user;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.host.Store;

import org.springframework.stereotype.Component;

@Component("UserMgr")
public class UserMgrImpl implements UserMgr
{
    private final Store store;

    public UserMgrImpl(Store store)
    {
        this.store = store;
    }

    @Override
    public User getUserByLogin(String login, Domain domain)
    {
        return store.select(domain.getDomainName(), "User", "Login", login).stream().findFirst().map(UserImpl::new)
                        .orElse(null);
    }
}

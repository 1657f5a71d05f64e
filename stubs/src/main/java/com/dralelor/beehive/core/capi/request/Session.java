// Host stand-in: the session of a storefront visitor: its customer, a logged-in agent user and
// named session values, and its currency.
package com.dralelor.beehive.core.capi.request;

import com.dralelor.beehive.core.capi.currency.Currency;
import com.dralelor.beehive.core.capi.currency.CurrencyMgr;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.user.User;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.kernel.spring.Beans;

import java.util.HashMap;
import java.util.Map;

public class Session
{
    private final Domain domain;
    private final Map<String, Object> objects = new HashMap<>();
    private Customer customer;
    private User user;

    public Session(Domain domain)
    {
        this.domain = domain;
    }

    public String getDomainID()
    {
        return domain.getDomainID();
    }

    public Customer getCustomer()
    {
        return customer;
    }

    public void setCustomer(Customer customer)
    {
        this.customer = customer;
    }

    public User getUser()
    {
        return user;
    }

    public void setUser(User user)
    {
        this.user = user;
    }

    /**
     * True while an agent user is logged into the session.
     */
    public boolean isUserLoggedIn()
    {
        return user != null;
    }

    /**
     * The session's currency: the site's (CurrencyMgr).
     */
    public Currency getCurrency()
    {
        return Beans.getBean(CurrencyMgr.class).getSiteCurrency(domain);
    }

    public Object getObject(String name)
    {
        return objects.get(name);
    }

    public void putObject(String name, Object value)
    {
        objects.put(name, value);
    }

    public void removeObject(String name)
    {
        objects.remove(name);
    }
}

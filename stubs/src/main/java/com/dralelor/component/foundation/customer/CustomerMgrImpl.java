// Host stand-in: the customer manager over the store. A customer and its profile are two records
// in the customer list's domain; passwords are kept as hashes and need at least eight characters;
// a customer number not given is the next free number of the list.
package com.dralelor.component.foundation.customer;

import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.beehive.core.capi.user.AuthenticationException;
import com.dralelor.beehive.core.capi.user.InvalidLoginException;
import com.dralelor.beehive.core.capi.user.LoginNotUniqueException;
import com.dralelor.component.foundation.customer.list.CustomerList;
import com.dralelor.host.Passwords;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.UUID;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component("CustomerMgr")
public class CustomerMgrImpl implements CustomerMgr
{
    static final int MIN_PASSWORD_LENGTH = 8;

    private final Store store;
    private final DomainProvider domainProvider;

    public CustomerMgrImpl(Store store, @Lazy DomainProvider domainProvider)
    {
        this.store = store;
        this.domainProvider = domainProvider;
    }

    private static String domain(CustomerList customerList)
    {
        return customerList.getCustomerListDomain().getDomainName();
    }

    @Override
    public Customer createCustomer(String login, CustomerList customerList) throws LoginNotUniqueException, InvalidLoginException
    {
        long next = store.list(domain(customerList), "Customer").stream()
                        .map(r -> (String)r.get("CustomerNo")).filter(no -> no != null && no.matches("\\d{1,18}"))
                        .mapToLong(Long::parseLong).max().orElse(0) + 1;
        return createCustomer(login, String.format("%08d", next), customerList);
    }

    @Override
    public Customer createCustomer(String login, String customerNo, CustomerList customerList)
                    throws LoginNotUniqueException, InvalidLoginException
    {
        if (login == null || login.isBlank())
        {
            throw new InvalidLoginException("A customer needs a login.");
        }
        if (getCustomerByLogin(login, customerList) != null)
        {
            throw new LoginNotUniqueException("The login '" + login + "' is taken.");
        }
        Record customer = new Record(domain(customerList), "Customer", UUID.randomUUID().toString());
        Record profile = new Record(domain(customerList), "Profile", UUID.randomUUID().toString());
        customer.set("Login", login);
        customer.set("CustomerNo", customerNo);
        customer.set("ProfileID", profile.getID());
        profile.set("CustomerID", customer.getID());
        store.put(profile);
        store.put(customer);
        return new CustomerImpl(customer);
    }

    @Override
    public void setPassword(Customer customer, String password) throws AuthenticationException
    {
        if (!isAcceptablePassword(password, null))
        {
            throw new AuthenticationException("The password needs at least " + MIN_PASSWORD_LENGTH + " characters.");
        }
        ((CustomerImpl)customer).getRecord().set("Password", Passwords.hash(password));
    }

    @Override
    public boolean isAcceptablePassword(String password, CustomerList customerList)
    {
        return password != null && password.length() >= MIN_PASSWORD_LENGTH;
    }

    @Override
    public Customer getCustomerByLogin(String login, CustomerList customerList)
    {
        return store.select(domain(customerList), "Customer", "Login", login).stream().findFirst()
                        .map(CustomerImpl::new).orElse(null);
    }

    @Override
    public Customer getCustomerByUUID(String uuid)
    {
        Record customer = store.find("Customer", uuid);
        return customer == null ? null : new CustomerImpl(customer);
    }

    /**
     * Logs the customer of the site's customer list into the session when the password matches its
     * hash; null otherwise.
     */
    @Override
    public Customer loginCustomer(String login, String password, boolean rememberMe, Session session, boolean checkPassword)
    {
        CustomerList customerList = domainProvider.getCustomerList();
        Customer customer = customerList == null ? null : getCustomerByLogin(login, customerList);
        if (customer == null
            || checkPassword && !Passwords.matches(password, (String)((CustomerImpl)customer).getRecord().get("Password")))
        {
            return null;
        }
        session.setCustomer(customer);
        return customer;
    }

    @Override
    public void removeAddress(Address address)
    {
        store.remove(((PersistentObject)address).getRecord());
    }
}

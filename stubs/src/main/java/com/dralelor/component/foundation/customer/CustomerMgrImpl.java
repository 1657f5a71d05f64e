// Host stand-in: the customer manager over the store. A customer and its profile are two records
// in the customer list's domain; passwords are kept as hashes and follow the rules of the list's
// preferences (CustomerSecurityPreferencesAccessor); a customer number not given is the next free
// number of the list. A login fails for a disabled or locked customer; a wrong password counts as a
// failed login, a right one or a new password clears the count. A reset token is kept in the
// customer's attribute PasswordResetToken until it is used.
package com.dralelor.component.foundation.customer;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.beehive.core.capi.preference.PreferenceMgr;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.beehive.core.capi.user.AuthenticationException;
import com.dralelor.beehive.core.capi.user.InvalidLoginException;
import com.dralelor.beehive.core.capi.user.InvalidPasswordException;
import com.dralelor.beehive.core.capi.user.LoginNotUniqueException;
import com.dralelor.component.foundation.customer.list.CustomerList;
import com.dralelor.host.Passwords;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.util.UUID;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component("CustomerMgr")
public class CustomerMgrImpl implements CustomerMgr
{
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
        return createCustomer(login, nextCustomerNo(domain(customerList)), customerList);
    }

    /**
     * The next free customer number of a customer list's domain: one above the highest there.
     */
    public String nextCustomerNo(String domain)
    {
        long next = store.list(domain, "Customer").stream()
                        .map(r -> (String)r.get("CustomerNo")).filter(no -> no != null && no.matches("\\d{1,18}"))
                        .mapToLong(Long::parseLong).max().orElse(0) + 1;
        return String.format("%08d", next);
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
        Record record = ((CustomerImpl)customer).getRecord();
        String broken = new CustomerCredentials((CustomerImpl)customer).rules().check(password);
        if (broken != null)
        {
            throw new AuthenticationException(broken);
        }
        record.set("Password", Passwords.hash(password));
        record.set("FailedLogins", null);
        record.set("PasswordResetToken", null);
    }

    @Override
    public boolean isAcceptablePassword(String password, CustomerList customerList)
    {
        Domain domain = customerList == null ? null : customerList.getCustomerListDomain();
        return new CustomerSecurityPreferencesAccessor(domain, Beans.getBean(PreferenceMgr.class)).check(password) == null;
    }

    @Override
    public Customer getCustomerByLogin(String login, CustomerList customerList)
    {
        return findCustomer("Login", login, customerList);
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
        CustomerCredentials credentials = customer == null ? null : new CustomerCredentials((CustomerImpl)customer);
        if (credentials == null || credentials.isDisabled() || credentials.isLocked())
        {
            return null;
        }
        Record record = ((CustomerImpl)customer).getRecord();
        if (checkPassword && !Passwords.matches(password, credentials.getPassword()))
        {
            record.set("FailedLogins", String.valueOf(credentials.getFailedLogins() + 1));
            return null;
        }
        record.set("FailedLogins", null);
        session.setCustomer(customer);
        return customer;
    }

    @Override
    public void removeAddress(Address address)
    {
        store.remove(((PersistentObject)address).getRecord());
    }

    @Override
    public void setNewLogin(Customer customer, String login, String currentPassword)
                    throws InvalidLoginException, InvalidPasswordException, LoginNotUniqueException
    {
        if (!isCustomersCurrentPassword(customer, currentPassword))
        {
            throw new InvalidPasswordException("The current password is wrong.");
        }
        if (login == null || login.isBlank())
        {
            throw new InvalidLoginException("A customer needs a login.");
        }
        Record record = ((CustomerImpl)customer).getRecord();
        if (store.select(record.getDomain(), "Customer", "Login", login).stream().anyMatch(r -> r != record))
        {
            throw new LoginNotUniqueException("The login '" + login + "' is taken.");
        }
        record.set("Login", login);
    }

    @Override
    public boolean isCustomersCurrentPassword(Customer customer, String password)
    {
        return Passwords.matches(password, (String)((CustomerImpl)customer).getRecord().get("Password"));
    }

    @Override
    public String generateResetPasswordTokenForCustomer(Customer customer)
    {
        String token = UUID.randomUUID().toString();
        ((CustomerImpl)customer).getRecord().set("PasswordResetToken", token);
        return token;
    }

    @Override
    public boolean resetCustomerPasswordWithToken(Customer customer, String token, String password)
    {
        if (!token.equals(((CustomerImpl)customer).getRecord().get("PasswordResetToken")))
        {
            return false;
        }
        try
        {
            setPassword(customer, password);
            return true;
        }
        catch (AuthenticationException e)
        {
            return false;
        }
    }

    @Override
    public Customer getCustomerByResetPasswordToken(String token)
    {
        return findCustomer("PasswordResetToken", token, domainProvider.getCustomerList());
    }

    @Override
    public Customer getCustomerByCustomerNo(String customerNo, CustomerList customerList)
    {
        return findCustomer("CustomerNo", customerNo, customerList);
    }

    private Customer findCustomer(String name, String value, CustomerList customerList)
    {
        return customerList == null ? null : store.select(domain(customerList), "Customer", name, value).stream()
                        .findFirst().map(CustomerImpl::new).orElse(null);
    }

    /**
     * The customer of the site's customer list that has an external profile with that provider and
     * external ID; null if none has.
     */
    @Override
    public Customer getExternallyAuthenticatedCustomer(String authenticationProviderID, String externalID)
    {
        CustomerList customerList = domainProvider.getCustomerList();
        return customerList == null ? null : store.list(domain(customerList), "ExternalProfile").stream()
                        .filter(r -> new ExternalProfile(r).matches(authenticationProviderID, externalID))
                        .map(r -> getCustomerByUUID((String)r.get("CustomerID"))).findFirst().orElse(null);
    }

    @Override
    public Customer loginExternallyAuthenticatedCustomer(String authenticationProviderID, String externalID,
                    Boolean rememberMe, Session session, boolean checkEnabled)
    {
        Customer customer = getExternallyAuthenticatedCustomer(authenticationProviderID, externalID);
        if (customer == null || checkEnabled && new CustomerCredentials((CustomerImpl)customer).isDisabled())
        {
            return null;
        }
        session.setCustomer(customer);
        return customer;
    }

    @Override
    public void removeExternalProfile(Customer customer, String uuid)
    {
        ExternalProfile profile = customer.getExternalProfileByUUID(uuid);
        if (profile != null)
        {
            store.remove(profile.getRecord());
        }
    }

    /**
     * Gives the current session a new anonymous customer (one that is not stored).
     */
    @Override
    public LogoutResultContainer logoutCustomer(boolean rememberMe, boolean invalidateSession)
    {
        Domain domain = domainProvider.getCustomerDomain();
        Customer anonymous = new CustomerImpl(new Record(domain == null ? "" : domain.getDomainName(), "Customer",
                        UUID.randomUUID().toString()));
        Request.getCurrent().getSession().setCustomer(anonymous);
        return () -> anonymous;
    }

    /**
     * Removes the customer with its profile, addresses and external profiles.
     */
    @Override
    public void removeCustomer(Customer customer)
    {
        CustomerImpl removed = (CustomerImpl)customer;
        removed.owned("Address").forEach(store::remove);
        removed.owned("ExternalProfile").forEach(store::remove);
        if (customer.getProfile() != null)
        {
            store.remove(customer.getProfile().getRecord());
        }
        store.remove(removed.getRecord());
    }
}

package dw.customer;

import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.SystemObjectQueryMgr;
import com.dralelor.beehive.core.capi.domain.meta.MetaDataMgr;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.beehive.core.capi.user.InvalidLoginException;
import com.dralelor.beehive.core.capi.user.LoginNotUniqueException;
import com.dralelor.component.foundation.customer.LogoutResultContainer;
import com.dralelor.component.foundation.customer.ProfileImpl;
import com.dralelor.component.foundation.customer.group.CustomerGroupMgr;
import com.dralelor.component.foundation.customer.list.CustomerListMgr;
import com.dralelor.component.search3.CustomerSearchSettings;
import com.dralelor.component.search3.SearchClientProfileAttributeBuilder;
import com.dralelor.component.search3.SearchSvcSearchClient;
import com.dralelor.core.script.annotations.ScriptQuotaRef;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.core.script.capi.adapter.scriptobject.JSFunction;
import com.dralelor.kernel.spring.BeanRef;

import dw.object.ObjectTypeDefinition;
import dw.util.Collection;
import dw.util.Map;
import dw.util.SeekableIterator;

import javax.inject.Provider;

/**
 * Provides access to customer and customer list objects.
 */
public class CustomerMgr extends API
{
    /**
     * Manager handles are looked up by name on first use and then cached for the life of the
     * class. The check and the assignment are not synchronized, so two threads may both run the
     * lookup; the later result simply replaces the earlier one.
     */
    private static SystemObjectQueryMgr sysMgr = null;
    private static CustomerListMgr customerListMgr = null;
    private static CustomerGroupMgr customerGroupMgr = null;
    private static com.dralelor.component.foundation.customer.CustomerMgr customerMgr = null;
    private static SearchClientBuilder searchClientBuilder = new SearchClientBuilder();

    private static SystemObjectQueryMgr systemObjMgr()
    {
        if (sysMgr == null)
        {
            sysMgr = (SystemObjectQueryMgr)NamingMgr.getInstance().lookupManager("SystemObjectQueryMgr");
        }
        return sysMgr;
    }

    private static CustomerListMgr customerListMgr()
    {
        if (customerListMgr == null)
        {
            customerListMgr = (CustomerListMgr)NamingMgr.getInstance().lookupManager("CustomerListMgr");
        }
        return customerListMgr;
    }

    private static CustomerGroupMgr customerGroupMgr()
    {
        if (customerGroupMgr == null)
        {
            customerGroupMgr = (CustomerGroupMgr)NamingMgr.getInstance().lookupManager("CustomerGroupMgr");
        }
        return customerGroupMgr;
    }

    private static com.dralelor.component.foundation.customer.CustomerMgr customerMgr()
    {
        if (customerMgr == null)
        {
            customerMgr = (com.dralelor.component.foundation.customer.CustomerMgr)NamingMgr.getInstance().lookupManager("CustomerMgr");
        }
        return customerMgr;
    }
    
    //
    // injected services
    //
    
    private static Provider<ObjectTypeDefinition.Factory> objectTypeDefinitionFactory = new BeanRef<ObjectTypeDefinition.Factory>(ObjectTypeDefinition.Factory.class);
    private static Provider<Profile.Factory> profileFactory = new BeanRef<Profile.Factory>(Profile.Factory.class);
    private static Provider<ExternalProfile.Factory> externalProfileFactory = new BeanRef<ExternalProfile.Factory>(ExternalProfile.Factory.class);
    private static Provider<Collection.Factory> collectionFactory = new BeanRef<Collection.Factory>(Collection.Factory.class);
    private static Provider<Customer.Factory> customerFactory = new BeanRef<Customer.Factory>(Customer.Factory.class);
    private static Provider<CustomerGroup.Factory> customerGroupFactory = new BeanRef<CustomerGroup.Factory>(CustomerGroup.Factory.class);
    private static Provider<CustomerList.Factory> customerListFactory = new BeanRef<CustomerList.Factory>(CustomerList.Factory.class);
    private static Provider<SeekableIterator.Factory> seekableIteratorFactory = new BeanRef<SeekableIterator.Factory>(SeekableIterator.Factory.class);
    
    /**
     * The constructor is not available.
     */
    private CustomerMgr()
    {
    }

    /**
     * Returns a customer list with the ID. If a customer list with the
     * specified ID does not exist, <code>null</code> is returned.
     * 
     * @param id
     *            the ID of the customer list to return.
     * 
     * @return the customer list with the specified ID.
     */
    public static CustomerList getCustomerList(String id)
    {
        // List IDs are looked up within the organization domain. The site customer list, by
        // contrast, comes from the site domain.
        return customerListFactory.get().wrap(
                        customerListMgr().getCustomerList(DomainProvider.getInstance().getOrganizationDomain(), id));
    }

    /**
     * Returns the customer list for the current site.
     * 
     * @return the customer list for the current site.
     */
    public static CustomerList getSiteCustomerList()
    {
        return customerListFactory.get().wrap(customerListMgr().getSiteCustomerList(DomainProvider.getInstance().getSiteDomain()));
    }

    /**
     * Returns the meta data definition for the system object Profile.
     * 
     * @return meta data definition for the system object Profile.
     */
    public static ObjectTypeDefinition describeProfileType()
    {
        MetaDataMgr metaDataMgr = (MetaDataMgr)NamingMgr.getInstance().lookupManager("MetaDataMgr");
        Domain domain = DomainProvider.getInstance().getCustomerDomain();
        // Type definitions live in a domain derived from the customer domain, and that derived
        // domain is queried for the "Profile" definition.
        Domain typeDomain = metaDataMgr.getTypeDefinitionDomain(domain);
        return objectTypeDefinitionFactory.get().wrap(metaDataMgr.getSystemObjectTypeDefinition(typeDomain, "Profile"));
    }

    /**
     * Returns the number of registered customers on the current site.
     * 
     * @return the number of registered customers on the current site.
     */
    public static int getRegisteredCustomerCount()
    {
        return customerListMgr().getCustomerCount(DomainProvider.getInstance().getCustomerList());
    }

    /**
     * Returns true if the password is acceptable for the current site.
     * Password constraints are determined by the site and organization
     * preferences.
     * 
     * @param password
     *            - the password to test.
     * 
     * @return true if the password is acceptable.
     */
    public static boolean isAcceptablePassword(String password)
    {
        // The password is checked against the rules of the current customer list.
        com.dralelor.component.foundation.customer.list.CustomerList customerList = DomainProvider.getInstance().getCustomerList();
        return customerMgr().isAcceptablePassword(password, customerList);
    }

    public static CustomerPasswordConstraints getPasswordConstraints()
    {
        return new CustomerPasswordConstraints();
    }

    /**
     * Returns profile for corresponding Customer No.
     * 
     * @param customerNumber - 
     *            the customer number of the customer.
     * @return Profile or null.
     */
    public static Profile getProfile(String customerNumber)
    {
        com.dralelor.component.foundation.customer.list.CustomerList list = DomainProvider.getInstance().getCustomerList();
        com.dralelor.component.foundation.customer.Customer customer = customerMgr().getCustomerByCustomerNo(customerNumber, list);

        // An unknown customer number yields null rather than an exception.
        if (customer != null) 
        {
            return profileFactory.get().wrap(customer.getProfile());
        }
        return null;
    }
    
    /**
     * Query for a profile.
     * 
     * @param queryString -
     *            an SQL-like query string.
     * @param args
     *            a variable length argument array that replaces parameters
     *            in the query condition.
     * @return a profile that matches the query.
     */
    @ScriptQuotaRef(name = "api.queryObjects")
    public static Profile queryProfile(String queryString, Object... args)
    {
        Domain domain = DomainProvider.getInstance().getCustomerDomain();
        // This is a plain query with no search client, unlike searchProfile below.
        return profileFactory.get().wrap((ProfileImpl)systemObjMgr().querySystemObject(domain.getDomainID(), "Profile", queryString, args));
    }

    /**
     * Apply a function to a sequence of profiles selected with a query.
     * <p>
     * An example which generates a set of vehicle types based on customer
     * profiles can be seen in the example below:
     * 
     * <pre>
     * var vehicleTypes = new Set();
     * 
     * function process( profile )
     * {
     *    var vehicleType = profile.custom.vehicleType;
     *    vehicleTypes.add(vehicleType);
     * }
     * 
     * function process()
     * {
     *    CustomerMgr.processProfiles(process, &quot;create_time &lt; {0}&quot;, new Date);
     * }
     * </pre>
     * 
     * @param processFunction -
     *            the processing function.
     * @param queryString -
     *            the SQL query condition string.
     * @param args -
     *            arguments.
     */
    @ScriptQuotaRef(name = "api.queryObjects")
    public static void processProfiles(JSFunction processFunction, String queryString, Object... args)
    {
        Domain domain = DomainProvider.getInstance().getCustomerDomain();
        // Processing uses the search client when the API is enabled and null otherwise, the same
        // choice made by the search methods.
        systemObjMgr().processSystemObjects(domain.getDomainID(), "Profile", queryString, searchClientBuilder.getSearchClient(),
                processFunction, args);
    }

    /**
     * Query for a profiles and return sequence of profiles that match the
     * query.
     * 
     * @param queryString -
     *            an SQL-like query string.
     * @param args
     *            a variable length argument array that replaces parameters
     *            in the query condition.
     * 
     * @return a sequence of profiles that matches query. The returned sequence
     *         does not support remove().
     */
    @ScriptQuotaRef(name = "api.queryObjects")
    public static SeekableIterator queryProfiles(String queryString, String sortString, Object... args)
    {
        Domain domain = DomainProvider.getInstance().getCustomerDomain();
        // The query methods always pass null as the search client, while the search methods below
        // pass the configured one. That null is the only difference between the query and search
        // variants.
        return seekableIteratorFactory.get().ctorPI(
                systemObjMgr().queryAndSortSystemObjects(domain.getDomainID(), "Profile", queryString, sortString, null, args));
    }

    /**
     * Query for a profiles and return sequence of profiles that match the
     * query.
     * 
     * @param queryAttributes
     *            map of attributes used as the respective named queryString
     *            arguments. Attribute names include {} delimiters.
     * @param sortString
     *            a string indicating sort order, null for no defined order.
     * @return a sequence of profiles that matches query. The returned sequence
     *         does not support remove().
     */
    @ScriptQuotaRef(name = "api.queryObjects")
    public static SeekableIterator queryProfiles(Map queryAttributes, String sortString)
    {
        Domain domain = DomainProvider.getInstance().getCustomerDomain();
        return seekableIteratorFactory.get().ctorPI(
                systemObjMgr().queryAndSortSystemObjects(domain.getDomainID(), "Profile", (java.util.Map)queryAttributes.__impl(), sortString, null));
    }

    /**
     * Run indexed search against profiles
     * 
     * @param queryString -
     *            an SQL-like query string.
     * @param args
     *            a variable length argument array that replaces parameters
     *            in the query condition.
     * @return a profile for the first matching result.
     */
    @ScriptQuotaRef(name = "api.queryObjects")
    public static Profile searchProfile(String queryString, Object... args)
    {
        Domain domain = DomainProvider.getInstance().getCustomerDomain();
        return profileFactory.get().wrap(
                (ProfileImpl)systemObjMgr().querySystemObject(domain.getDomainID(), "Profile", queryString,
                        searchClientBuilder.getSearchClient(), args));
    }

    /**
     * Run indexed search against profiles
     * 
     * @param queryString -
     *            an SQL-like query string.
     * @param args
     *            a variable length argument array that replaces parameters
     *            in the query condition.
     * 
     * @return a sequence of profiles that matches query. The returned sequence
     *         does not support remove().
     */
    @ScriptQuotaRef(name = "api.queryObjects")
    public static SeekableIterator searchProfiles(String queryString, String sortString, Object... args)
    {
        Domain domain = DomainProvider.getInstance().getCustomerDomain();
        return seekableIteratorFactory.get().ctorPI(
                systemObjMgr().queryAndSortSystemObjects(domain.getDomainID(), "Profile", queryString, sortString,
                        searchClientBuilder.getSearchClient(), args));
    }
    
    /**
     * Run indexed search against profiles
     * 
     * @param queryAttributes
     *            map of attributes used as the respective named queryString
     *            arguments. Attribute names include {} delimiters.
     * @param sortString
     *            a string indicating sort order, null for no defined order.
     * @return a sequence of profiles that matches query. The returned sequence
     *         does not support remove().
     */
    @ScriptQuotaRef(name = "api.queryObjects")
    public static SeekableIterator searchProfiles(Map queryAttributes, String sortString)
    {
        Domain domain = DomainProvider.getInstance().getCustomerDomain();
        return seekableIteratorFactory.get().ctorPI(
                systemObjMgr().queryAndSortSystemObjects(domain.getDomainID(), "Profile", (java.util.Map)queryAttributes.__impl(), sortString, searchClientBuilder.getSearchClient()));
    }

    /**
     * Implements a minimal search client provider that consumes injected
     * services and builds a search svc search client for profiles when the
     * customer search API is enabled.
     */
    private static class SearchClientBuilder
    {
        /* injected services */
        private final Provider<CustomerSearchSettings> customerSearchSettings = new BeanRef<CustomerSearchSettings>(CustomerSearchSettings.class);

        /**
         * A null result means the customer search API is off. Callers then pass null as the search
         * client to the query manager.
         */
        public SearchSvcSearchClient getSearchClient()
        {
            if (customerSearchSettings.get().isAPIEnabled())
            {
                return new SearchSvcSearchClient(new SearchClientProfileAttributeBuilder());
            }

            return null;
        }
    }

    /**
     * Get a sequence of all customer groups for the current organization.
     * 
     * @return a sequence of all customer groups for the current organization.
     */
    public static Collection getCustomerGroups()
    {
        // Customer groups are resolved in the campaign domain, not the customer or site domain.
        Domain domain = DomainProvider.getInstance().getCampaignDomain();
        return collectionFactory.get().wrap(customerGroupMgr().getCustomerGroups(domain));
    }

    /**
     * Returns a customer group by ID.
     * 
     * @param id
     *            the ID of the customer group to return.
     * 
     * @return a customer group by ID.
     */
    public static CustomerGroup getCustomerGroup(String id)
    {
        // A null id causes an exception here instead of a lookup.
        NullArgumentException.assertArgs("CustomerMgr.getCustomerGroup()", new Object[] { id });

        Domain domain = DomainProvider.getInstance().getCampaignDomain();
        return customerGroupFactory.get().wrap(customerGroupMgr().getCustomerGroup(id, domain));
    }
    
    @ScriptQuotaRef(name = "api.dw.customer.CustomerMgr.createCustomer()")
    public static Customer createExternallyAuthenticatedCustomer(String authenticationProviderId, String externalId)
    {
        com.dralelor.component.foundation.customer.Customer customer = null;
        
        try 
        {
            customer = customerMgr().getExternallyAuthenticatedCustomer(authenticationProviderId, externalId);
            // An existing customer for this provider and external ID is returned as is. A new one
            // is created only when no match exists, which keeps one customer per external
            // identity.
            if(null == customer)
            {
                com.dralelor.component.foundation.customer.list.CustomerList list = DomainProvider.getInstance().getCustomerList();
                // generate a login from the current time for the externally authenticated customers
                customer = customerMgr().createCustomer("" + System.currentTimeMillis(), list);
                // The external profile is attached only when creation returned a customer. When it
                // returns null, the wrapped null is returned without any profile being created.
                if(customer != null) 
                {
                    customer.createExternalProfile(authenticationProviderId, externalId);
                }
            } 
            return customerFactory.get().wrap(customer);
            
        } catch (LoginNotUniqueException e)
        {
            Logger.error(CustomerMgr.class, "Could not create an externally authenticated customer due to non-unique autogenerated login", e);
        } catch (InvalidLoginException e) 
        {
            Logger.error(CustomerMgr.class, "Could not create an externally authenticated customer due to invalid autogenerated login", e);
        }
        
        // This is reached only after one of the two login exceptions has been logged. Any other
        // exception propagates to the caller.
        return null;

    }


    /**
     * Returns a profile for particular external customer. Returns null if the customer doesn't exist.
     * 
     * @param authenticationProviderId
     *            - the authentication provider id
     * @param externalId
     *            - the external id that uniquely identifies the customer within the scope of the authentication
     *            provider.
     * 
     * @return profile for a particular external customer.
     */
    public static Profile getExternallyAuthenticatedCustomerProfile(String authenticationProviderId, String externalId)
    {
        com.dralelor.component.foundation.customer.Customer customer = customerMgr().getExternallyAuthenticatedCustomer(authenticationProviderId, externalId);
        // No matching external customer yields null.
        if (null != customer)
        {
            return profileFactory.get().wrap(customer.getProfile());
        }
        return null;
    }
    
    /**
     * Returns registered externally authenticated customer with matching 
     * authenticationProviderId and externalId if it exist; null otherwise.
     *
     * @param authenticationProviderId
     *          The authentication provider id
     * @param externalId
     *          The external id that uniquely identifies the customer within the scope of the authentication provider
     * @return the authenticated customer login if no error happens, null otherwise
     */
    public static Customer loginExternallyAuthenticatedCustomer(String authenticationProviderId, String externalId, Boolean rememberMe) {
        // This passes rememberMe through without defaulting it, unlike loginCustomer, and uses the
        // session of the current request.
        com.dralelor.component.foundation.customer.Customer customer = customerMgr().loginExternallyAuthenticatedCustomer(authenticationProviderId, externalId, rememberMe, Request.getCurrent().getSession(), true);
         
        if (null != customer) 
        {
            return customerFactory.get().wrap(customer);
        }
        
        return null;
    }

    /**
     * Creates a new registered customer with the given login and password for the current site.
     * A customer list is required for this purpose. An exception is thrown if a customer list for
     * the current site does not exist.
     *
     * @param login
     *            - login
     * @param password
     *            - password
     *
     * @return a new registered customer with the given login and password for the current site
     */
    @ScriptQuotaRef(name = "api.dw.customer.CustomerMgr.createCustomer()")
    public static Customer createCustomer(String login, String password)
    {
        return createCustomer(login, password, null);
    }

    /**
     * Creates a new registered customer with the given login, password and customerNo for the current site.
     * A customer list is required for this purpose. An exception is thrown if a customer list for
     * the current site does not exist.
     *
     * @param login
     *            - login
     * @param password
     *            - password
     * @param customerNo
     *            - customerNo
     *
     * @return a new registered customer with the given login, password and customerNo for the current site
     */
    @ScriptQuotaRef(name = "api.dw.customer.CustomerMgr.createCustomer()")
    public static Customer createCustomer(String login, String password, String customerNo)
    {
        // Only the login and the password are required to be non-null; customerNo may be null.
        NullArgumentException.assertArgs("CustomerMgr.createCusstomer(String, String, String)", new Object[] { login, password });

        com.dralelor.component.foundation.customer.list.CustomerList list = DomainProvider.getInstance().getCustomerList();

        try 
        {
            com.dralelor.component.foundation.customer.Customer customer = null;
            if(null == customerNo)
            {
                customer = customerMgr().createCustomer(login, list);
            }
            else 
            {
                // A customer number that is given is trimmed before use, so " 123 " and "123"
                // create the same number. A null customer number lets the manager assign one.
                customer = customerMgr().createCustomer(login, customerNo.trim(), list);
            }
            // The password is set only after the customer exists. If setting it fails, the
            // customer created above is not removed by this method.
            customerMgr().setPassword(customer, password);
            return customerFactory.get().wrap(customer);
        } catch (Exception e) {
            Logger.error(CustomerMgr.class, "Failed to create a customer: {}", new Object[] { e.getMessage() });
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes the given customer with the current site. A customer must be registered and
     * authenticated to be deleted.
     * <p>
     * <b>Warning:</b> A deleted customer cannot be restored.
     *
     * @param customer
     *          the customer to remove
     */
    @ScriptQuotaRef(name = "api.dw.customer.CustomerMgr.removeCustomer()")
    public static void removeCustomer(Customer customer) 
    {
        NullArgumentException.assertArgs("CustomerMgr.removeCustomer(Customer)", new Object[] { customer });

        // Both checks must pass before anything changes. A guest or a customer who is not logged
        // in causes an exception, and the session is left as it was.
        if (! customer.isRegistered()) {
            throw new RuntimeException("Unregistered customer cannot be deleted");
        }
        if (! customer.isAuthenticated()) {
            throw new RuntimeException("Unauthenticated customer cannot be deleted");
        }

        // firstly logout and invalidate session
        customerMgr().logoutCustomer(false, true);
        
        customerMgr().removeCustomer(customer.__impl());
    }

    /**
     * Returns a customer by the given login and the current site.
     * A customer list is required for this purpose. No customer is returned if a customer list for
     * the current site does not exist.
     *
     * @param login
     *            - login
     *
     * @return a customer by the given login and the current site
     */
    public static Customer getCustomerByLogin(String login)
    {
        NullArgumentException.assertArgs("CustomerMgr.getCustomerByLogin(String)", new Object[] { login });

        com.dralelor.component.foundation.customer.Customer customer = null; 
        com.dralelor.component.foundation.customer.list.CustomerList list = DomainProvider.getInstance().getCustomerList();
        // Without a customer list for the site the lookup is skipped, and a wrapped null is
        // returned instead of an exception.
        if(list != null) 
        {
            customer = customerMgr().getCustomerByLogin(login, list);
        }
        return customerFactory.get().wrap(customer);
    }

    /**
     * Returns a customer by the given customerNumber and the current site.
     * A customer list is required for this purpose. No customer is returned if a customer list for
     * the current site does not exist.
     *
     * @param customerNumber
     *            - customer number
     *
     * @return a customer by the given customer number and the current site
     */
    public static Customer getCustomerByCustomerNumber(String customerNumber)
    {
        NullArgumentException.assertArgs("CustomerMgr.getCustomerByCustomerNumber(String)", new Object[] { customerNumber });

        com.dralelor.component.foundation.customer.Customer customer = null;
        com.dralelor.component.foundation.customer.list.CustomerList list = DomainProvider.getInstance().getCustomerList();
        // Without a customer list for the site the lookup is skipped, and a wrapped null is
        // returned.
        if(list != null)
        {
            customer = customerMgr().getCustomerByCustomerNo(customerNumber, list);
        }
        return customerFactory.get().wrap(customer);
    }

    /**
     * Authorizes the customer with the given login and password with the current site for the current session.
     * On success, the customer is set as authenticated user for the current session and the customer is logged in.
     *
     * @param login
     *            - login
     * @param password
     *            - password
     * @param rememberMe
     *            - set the login cookie so that customer can be auto logged in again and remains
     *              authenticated after a new session is created
     *
     * @return authorized customer
     */
    public static Customer loginCustomer(String login, String password, Boolean rememberMe)
    {
        NullArgumentException.assertArgs("CustomerMgr.loginCustomer(String, String, Boolean)", new Object[] { login, password });

        // A null rememberMe is treated as false, so no login cookie is set.
        rememberMe = rememberMe == null ? Boolean.FALSE : rememberMe; // defaults to false
        Session session = Request.getCurrent().getSession();
        com.dralelor.component.foundation.customer.Customer customer = customerMgr().loginCustomer(login, password, rememberMe, session, true);
        return customerFactory.get().wrap(customer);
    }

    /**
     * Logs out the current customer. The new (unauthenticated) customer for the current session is returned.
     *
     * @param rememberMe
     *            - clear any existing login cookies
     *
     * @return the new (unauthenticated) customer for the current session
     */
    public static Customer logoutCustomer(Boolean rememberMe)
    {
        // A null rememberMe is treated as false, so existing login cookies are kept.
        rememberMe = rememberMe == null ? Boolean.FALSE : rememberMe; // defaults to false
        LogoutResultContainer container = customerMgr().logoutCustomer(rememberMe, true);
        // A null logout result is passed on as a wrapped null customer.
        com.dralelor.component.foundation.customer.Customer newCustomer = container != null ? container.getNewCustomer() : null;
        return customerFactory.get().wrap(newCustomer);
    }

    /**
     * Looks for a customer by the given reset password token and returns it if found. If no customer could be
     * found <code>null</code> is returned.
     *
     * @param token
     *            - reset password token
     *
     * @return customer for a particular reset password token
     */
    public static Customer getCustomerByToken(String token)
    {
        NullArgumentException.assertArgs("CustomerMgr.getCustomerByToken(String)", new Object[] { token });

        // The token must not be null, and an unknown token gives a wrapped null.
        com.dralelor.component.foundation.customer.Customer customer = customerMgr().getCustomerByResetPasswordToken(token);
        return customerFactory.get().wrap(customer);
    }
}

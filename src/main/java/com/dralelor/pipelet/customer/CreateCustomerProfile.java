package com.dralelor.pipelet.customer;

import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.user.AuthenticationException;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.component.foundation.customer.CustomerMgr;
import com.dralelor.component.foundation.customer.list.CustomerList;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The CreateCustomerProfile pipelet is used to create a new customer profile
 */
@Deprecated
public class CreateCustomerProfile
    extends Pipelet
{

    /**
     * DN_PROFILE: Output parameter name for the newly created customer profile.
     * DN_LOGIN: Input parameter name for the login / customerId of a new customer profile
     * DN_PASSWORD: The password for passed newly created customer.
     */
    public static final String DN_PROFILE = "Profile";
    public static final String DN_LOGIN = "Login";
    public static final String DN_PASSWORD = "Password";

    /**
     * Customer manager
     */
    @Autowired
    private CustomerMgr customerMgr;

    /**
     * The execute method.
     * 
     * @param dict
     *            - The dictionary input parameter.
     * @return PIPELET_NEXT, PIPELET_ERROR
     * @exception <code>PipeletExecutionException</code>
     */
    @Deprecated
    @Override
    public int execute(final PipelineDictionary dict) throws PipeletExecutionException
    {
        // get the mandatory password from the dictionary
        final String password = (String)dict.get(DN_PASSWORD);
        // Missing inputs throw instead of returning an error, so a misconfigured pipeline fails
        // loudly.
        if(null == password)
        {
            throw new PipeletExecutionException("Mandatory input parameter \'Password\' " +
                    "not available in pipeline dictionary.");
        }

        // get the mandatory login from the dictionary
        final String login = (String)dict.get(DN_LOGIN);
        if(login == null)
        {
            throw new PipeletExecutionException("Mandatory input parameter \'Login\' " +
                    "not available in pipeline dictionary.");
        }

        // get the customer list for the current domain from domain provider API
        final CustomerList customerList = DomainProvider.getInstance().getCustomerList();

        // check if a customer with the given login already exists
        if (customerMgr.getCustomerByLogin(login, customerList) != null)
        {
            // The duplicate check runs before creation, but between this check and the create call
            // another request can still take the same login.
            Logger.error(this, "Customer could not be created because login already exists.");
            return PIPELET_ERROR;
        }

        // check if the desired password meets the password requirements
        if (!customerMgr.isAcceptablePassword(password, customerList))
        {
            // Password rules are checked up front so no customer is created with an unusable
            // password.
            Logger.error(this, "Customer could not be created because password is not accepted.");
            return PIPELET_ERROR;
        }

        // Initialised to null only for the compiler; every path that reaches the dictionary has
        // assigned it.
        Customer customer = null;
        try
        {
            // create a new customer with the given login; use login as customerId
            customer = customerMgr.createCustomer(login, login, customerList);

            // set password for new customer
            customerMgr.setPassword(customer, password);

        }
        catch (AuthenticationException authEx)
        {
            // Only authentication failures are caught; other exceptions from creation propagate
            // out of the pipelet.
            Logger.error(this, "Customer could not be created.", authEx);
            return PIPELET_ERROR;
        }

        // put new profile object to pipeline dictionary for later use in other pipelets
        dict.put(DN_PROFILE, customer.getProfile());

        // everything's OK: return PIPELET_NEXT
        return PIPELET_NEXT;
    }

}

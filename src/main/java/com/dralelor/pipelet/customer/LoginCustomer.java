package com.dralelor.pipelet.customer;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.component.foundation.customer.CustomerMgr;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The LoginCustomer pipelet is used like a normal login pipelet similar to the LoginUser pipelet.
 */
public class LoginCustomer
    extends Pipelet
{
    /**
     * DN_LOGIN: Input parameter name for the login.
     * DN_PASSWORD: Input parameter name for the password.
     * DN_REMEMBER_ME: Input parameter name for the whether or not to remember the customer
     */
    public static final String DN_LOGIN = "Login";
    public static final String DN_PASSWORD = "Password";
    public static final String DN_REMEMBER_ME = "RememberMe";

    /**
     * Customer manager
     */
    @Autowired
    private CustomerMgr customerMgr;

    /**
     * The execute method. If username and password are available in the dictionary it is tried to login the user. If
     * login is successful PIPELET_NEXT is returned, otherwise PIPELET_ERROR.
     * 
     * @param dict
     *            - The dictionary input parameter.
     * @return PIPELET_NEXT, PIPELET_ERROR
     * @exception PipeletExecutionException
     */
    @Override
    public int execute( final PipelineDictionary dict ) throws PipeletExecutionException
    {
        // get mandatory password from the dictionary
        final String password = ( String )dict.get(DN_PASSWORD);
        // Password is checked before login, so a pipeline missing both reports the password.
        if ( null == password )
        {
            throw new PipeletExecutionException("Mandatory input parameter \'Password\' "
                    + "not available in pipeline dictionary.");
        }

        // get mandatory login from the dictionary
        final String login = ( String )dict.get(DN_LOGIN);
        if ( null == login )
        {
            throw new PipeletExecutionException("Mandatory input parameter \'Login\' "
                    + "not available in pipeline dictionary.");
        }

        // get optional remember me parameter from the dictionary
        Boolean rememberMe = ( Boolean )dict.get(DN_REMEMBER_ME);
        // An absent flag means the customer is not remembered.
        if(rememberMe == null)
        {
            // set default value
        	rememberMe = Boolean.FALSE;
        }

        // get the current session from request
        final Session session = Request.getCurrent().getSession();

        // now log the user in
        final Customer customer = customerMgr.loginCustomer(login, password, rememberMe, session, true);
        // Any login failure shows only as null, so the pipeline cannot tell a wrong password from
        // an unknown login.
        if(customer == null)
        {
            // abort pipeline execution and signalize error
            return PIPELET_ERROR;
        }

        // if login successful, add customer to dictionary for later use
        dict.put("CurrentCustomer", customer);

        return PIPELET_NEXT;
	}
}

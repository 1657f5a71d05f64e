package com.dralelor.pipelet.customer;

import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.component.foundation.customer.CustomerMgr;
import com.dralelor.component.foundation.customer.list.CustomerList;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Queries for a customer using the login
 */
public class GetCustomer extends Pipelet
{

    /**
     * DN_LOGIN: Input parameter name for the customer's login
     * DN_CUSTOMER: Output parameter name for the {@link Customer}.
     */
    public static final String DN_LOGIN = "Login";
    public static final String DN_CUSTOMER = "Customer";

    /**
     * Customer manager
     */
    @Autowired
    private CustomerMgr customerMgr;

    /**
     * The execute method. This method gets a customer based on login. If found it puts the customer into
     * the dictionary
     * 
     * @param dict
     *            - The dictionary input parameter.
     * @return PIPELET_NEXT, PIPELET_ERROR
     * @exception <code>PipeletExecutionException</code>
     */
    @Override
    public int execute( final PipelineDictionary dict ) throws PipeletExecutionException
    {
        // Login is mandatory here, but an unknown login is an ordinary error exit rather than an
        // exception.
        final String login = ( String )dict.get(DN_LOGIN);
        if ( null == login )
        {
            throw new PipeletExecutionException("Mandatory input parameter \'Login\' "
                    + "not available in pipeline dictionary.");
        }

        Customer customer = null;
        CustomerList customerList = DomainProvider.getInstance().getCustomerList();
        // With no customer list in the current domain, the lookup is skipped and the pipelet takes
        // the error exit.
        if (customerList != null)
        {
            customer = customerMgr.getCustomerByLogin(login, customerList);
        }

        if ( null != customer )
        {
            // Set only on a match, so a stale value from earlier in the pipeline is not
            // overwritten on failure.
            dict.put(DN_CUSTOMER, customer);
            return PIPELET_NEXT;
        }
        return PIPELET_ERROR;
    }
}

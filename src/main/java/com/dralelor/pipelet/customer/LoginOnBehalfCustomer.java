package com.dralelor.pipelet.customer;

import com.dralelor.beehive.core.capi.common.Status;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.user.AgentUserMgr;
import com.dralelor.component.foundation.customer.Customer;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The LoginOnBehalfCustomer pipelet is used to log in on behalf of a given customer.
 */
public class LoginOnBehalfCustomer extends Pipelet
{
    /**
     * AgentUserMgr.
     */
    @Autowired
    private final AgentUserMgr agentUserMgr = null;

    /**
     * DN_CUSTOMER: Input parameter name for the customer.
     */
    public static final String DN_CUSTOMER = "Customer";

    /**
     * The execute method. In case the given Customer is valid, the agent user is logged in on behalf of this
     * customer and the customer is registered as current customer.
     * 
     * @param dict
     *            - The dictionary input parameter.
     * @return PIPELET_NEXT, PIPELET_ERROR
     * @exception PipeletExecutionException
     */
    @Override
    public int execute( final PipelineDictionary dict ) throws PipeletExecutionException
    {
        // get mandatory customer parameter from the dictionary
        final Customer customer = ( Customer )dict.get(DN_CUSTOMER);
        // The customer is mandatory; without it there is no one to act on behalf of, so this
        // throws rather than returning an error.
        if ( null == customer )
        {
            throw new PipeletExecutionException("Mandatory input parameter \'Customer\' "
                    + "not available in pipeline dictionary.");
        }

       final Status status = agentUserMgr.loginOnBehalfOfCustomer(customer);
 
       // An insecure connection throws, while other failures fall through to the ordinary error
       // exit below.
       if (AgentUserMgr.AgentUserStatusCodes.INSECURE_CONNECTION.toString().equals(status.getCode())) 
       {
         throw new PipeletExecutionException("Login on behalf failed: Login failed because protocol is not https.");	
       }
        if(status.isError())
        {
            // The reason is logged only at debug level and is not put into the dictionary.
            Logger.debug(this, "Status error: {}", status.getMessage());
            // abort pipeline execution
            return PIPELET_ERROR;
        }

        // Registered as current customer only after the on-behalf login succeeded.
        dict.put( "CurrentCustomer", customer );

        return PIPELET_NEXT;
    }
}

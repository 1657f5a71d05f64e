package com.dralelor.pipelet.customer;

import com.dralelor.beehive.core.capi.common.Status;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.beehive.core.capi.request.SessionMgr;
import com.dralelor.beehive.core.capi.user.AgentUserMgr;
import com.dralelor.beehive.core.capi.user.User;
import com.dralelor.beehive.core.capi.user.UserMgr;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The LoginAgentUser can be used to login with a CSR Agent.
 * 
 */
public class LoginAgentUser extends Pipelet
{

    /**
     * Reference to UserMgr
     */
    @Autowired
    private UserMgr userMgr = null;

    /**
     * Performs the agent credential check; UserMgr is only used afterwards to resolve the user
     * object.
     */
    @Autowired
    private AgentUserMgr agentUserMgr = null;

    @Autowired
    private SessionMgr sessionMgr = null;

    /**
     * DN_LOGIN: Input parameter name for the login.
     * DN_PASSWORD: Input parameter name for the password.
     * DN_STATUS: Output parameter name for the {@link Status}.
     */
    public static final String DN_LOGIN = "Login";
    public static final String DN_PASSWORD = "Password";
    public static final String DN_STATUS = "Status";

    /**
     * This is the main method of the {@code LoginAgentUser} pipelet. If login and password are available
     * in the dictionary it is tried to login the user. If login is successful PIPELET_NEXT is returned,
     * otherwise PIPELET_ERROR.
     * 
     * @param dict containing parameter to login CSR Agent
     * @return PIPELET_NEXT, PIPELET_ERROR
     * @throws PipeletExecutionException in case of invalid configuration 
     */
    @Override
    public int execute( final PipelineDictionary dict ) throws PipeletExecutionException
    {
        // get mandatory login parameter from the dictionary
        final String login = ( String )dict.get(DN_LOGIN);
        // Both inputs are mandatory and throw when absent, since an agent login without them can
        // only be a configuration error.
        if ( null == login )
        {
            throw new PipeletExecutionException("Mandatory input parameter \'login\' "
                    + "not available in pipeline dictionary.");
        }

        // get mandatory password parameter from the dictionary
        final String password = ( String )dict.get(DN_PASSWORD);
        if ( null == password )
        {
            throw new PipeletExecutionException("Mandatory input parameter \'password\' "
                    + "not available in pipeline dictionary.");
        }

        // now log the user in
        final Status status = agentUserMgr.loginAgentUser( login, password );

        // An insecure connection and a non-storefront context are treated as configuration faults
        // and throw, unlike bad credentials, which return an error.
        if (AgentUserMgr.AgentUserStatusCodes.INSECURE_CONNECTION.toString().equals(status.getCode())) 
        {
          throw new PipeletExecutionException("Login failed because protocol is not https.");	
        }

        if (AgentUserMgr.AgentUserStatusCodes.NO_STOREFRONT.toString().equals(status.getCode())) {
          throw new PipeletExecutionException("Login failed because we are not in the storefront context.");  
        }

        // The status is stored on both paths so the pipeline can show why the login failed.
        if (status.isError())
        {
            // register Status in dictionary and return error
            dict.put( DN_STATUS, status );

            // abort pipeline execution
            return PIPELET_ERROR;
        }

        // if login successful, add status to dictionary
        dict.put( DN_STATUS, status );

        final DomainProvider domainProvider = DomainProvider.getInstance();
        // Agent users live in the organization domain, not the site domain, so the user lookup
        // must use this domain.
        final Domain registrationDomain = domainProvider.getOrganizationDomain();

        // get agent user from the organization domain and register it as current user
        final User user = userMgr.getUserByLogin( login, registrationDomain );

        dict.put( "CurrentUser", user );

        final Session session = sessionMgr.getCurrentSession();
        // remove the basket reference from the session
        session.removeObject("BasketUUID");

        // Read after login, so this is whatever customer the session holds once the agent is
        // logged in.
        dict.put( "CurrentCustomer", session.getCustomer() );

        return PIPELET_NEXT;
    }
}

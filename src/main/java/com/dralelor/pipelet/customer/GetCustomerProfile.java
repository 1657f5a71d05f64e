package com.dralelor.pipelet.customer;

import com.dralelor.beehive.core.capi.common.SystemException;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.pipeline.PipelineInitializationException;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.component.foundation.customer.CustomerMgr;
import com.dralelor.component.foundation.customer.ProfileImpl;
import com.dralelor.component.foundation.customer.ProfileImplFactory;
import com.dralelor.component.foundation.customer.list.CustomerList;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The GetCustomerProfile pipelet is use to get a customer profile. The pipelet searches in a dictionary for the
 * customerID, user, or login. If successfully found, it returns the profile.
 */
@Deprecated
public class GetCustomerProfile extends Pipelet
{
    /**
     * DN_USER_ID: Input parameter name for the customer's user id
     * DN_USER: Input parameter name for the customer in the dictionary
     * DN_LOGIN: Input parameter name for the login for the customer
     * DN_PROFILE: Output parameter name for the profile in the dictionary
     */
    public static final String DN_USER_ID = "UserID";
    public static final String DN_USER = "User";
    public static final String DN_LOGIN = "Login";
    public static final String DN_PROFILE = "Profile";

    /**
     * Profile factory
     */
    private ProfileImplFactory profileHome;

    /**
     * Customer manager
     */
    @Autowired
    private CustomerMgr customerMgr;

    /**
     * The execute method is the entry for the pipelet. The method tries to load the customer by one of the following:
     * customerID, login, or user (in that order) and uses the customer to get the profile.
     * 
     * @param dict
     *            - The dictionary input parameter.
     * @return PIPELET_NEXT, PIPELET_ERROR
     */
    @Override
    public int execute(final PipelineDictionary dict)
    {
        // get optional customerID from the dictionary
        String userID = ( String )dict.get(DN_USER_ID);

        // get optional user from the dictionary
        Customer customer = ( Customer )dict.get(DN_USER);

        // get optional login from the dictionary
        final String login = ( String )dict.get(DN_LOGIN);

        // The ID takes precedence: when present, any customer passed in the dictionary is replaced
        // by the lookup result, even if that result is null.
        if(null != userID)
        {
            // validate customerID
            customer = customerMgr.getCustomerByUUID(userID);

            // Falls back to treating the ID as a profile key when it does not match a customer
            // UUID.
            if(null == customer)
            {
                // This factory is assigned in init, so execute depends on init having run first.
                final ProfileImpl profile = ( ProfileImpl )profileHome.getObjectByPrimaryKey(userID);
                if(profile != null)
                {
                    // store profile as temporary object
                    customer = profile.getCustomer();
                }
            }
        }
        else if(null != login)
        {
            // Login is consulted only when no ID was given; with neither, the customer passed in
            // the dictionary is used as is.
            final CustomerList customerList = DomainProvider.getInstance().getCustomerList();
            customer = customerMgr.getCustomerByLogin(login, customerList);
        }

        // check if customer object and its profile have been retrieved
        if(customer != null && customer.getProfile() != null)
        {
            // Both the customer and its profile must be non-null; a customer without a profile
            // takes the error exit.
            dict.put(DN_PROFILE, customer.getProfile());
            return PIPELET_NEXT;
        }

        // abort pipeline execution and report error
        return PIPELET_ERROR;
    }

    /**
     * Method the init method .
     * 
     * @throws PipelineInitializationException
     * @throws SystemException
     */
    @Override
    public void init() throws PipelineInitializationException, SystemException
    {
        // get relevant factory (profile)
        profileHome = ( ProfileImplFactory )NamingMgr.getInstance().lookupFactory(ProfileImpl.class);
    }
}

package com.dralelor.pipelet.customer;

import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.foundation.customer.Customer;
import com.dralelor.component.foundation.customer.CustomerMgr;
import com.dralelor.component.foundation.customer.list.CustomerList;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The {@code CreateCustomer} is used to create a new customer in the foundation layer. It takes mandatory password
 * and login input parameters and an optional customer number input parameter and creates the according objects.
 * 
 */
public class CreateCustomer extends Pipelet
{

    public static final String DN_CUSTOMER = "Customer";
    public static final String DN_LOGIN = "Login";
    public static final String DN_PASSWORD = "Password";
    public static final String DN_CUSTOMER_NO = "CustomerNo";

    // **************************************************************************
    // ** Spring IOC
    // **************************************************************************
    @Autowired
    private CustomerMgr customerMgr;

    /**
     * This is the main method of the {@code CreateCustomer} pipelet. It creates a new customer. It takes mandatory
     * password and login input parameters and an optional customer number input parameter and creates the according
     * objects.
     * 
     * @param dict
     *            - The dictionary input parameter.
     */
    @ScriptQuotaRef(name = "api.pipelet.CreateCustomer")
    @Override
    public int execute( final PipelineDictionary dict ) throws PipeletExecutionException
    {
        // Password is read before login, so when both are missing the failure reports the
        // password.
        final String password = ( String )getMandatoryDictionaryParameter(dict, DN_PASSWORD );
        final String login = ( String )getMandatoryDictionaryParameter(dict, DN_LOGIN );
        // The customer number is optional; null selects the overload that lets the manager assign
        // one.
        String customerNo = (String)dict.get(DN_CUSTOMER_NO);

        final CustomerList customerList = DomainProvider.getInstance().getCustomerList();

        Customer customer;
        try
        {
            if (null == customerNo)
            {
            	customer = customerMgr.createCustomer( login, customerList );
            }
            else
            {
            	// Surrounding whitespace is dropped from the customer number but not from the
            	// login.
            	customer = customerMgr.createCustomer( login, customerNo.trim(), customerList );
            }
        	// Password is set only after creation succeeds; if it fails, the customer already
        	// created stays in place while the pipelet takes the error exit.
        	customerMgr.setPassword( customer, password );
        }
        catch(Exception ex)
        {
            // Every exception from creation or password setting becomes a logged error exit rather
            // than propagating, so duplicate logins and rejected passwords cannot be told apart by
            // the caller.
            Logger.error( this, "Failed to create a customer.", ex );
            return PIPELET_ERROR;
        }

        // Reached only when both creation and password setting completed.
        dict.put(DN_CUSTOMER, customer);
        return PIPELET_NEXT;
    }
}

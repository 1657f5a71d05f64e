package com.dralelor.pipelet.customer;

import com.dralelor.api.util.LoggingHelper;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.list.capi.product.ProductListMgr;
import com.dralelor.component.foundation.customer.Address;
import com.dralelor.component.foundation.customer.CustomerMgr;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The pipelet RemoveCustomerAddress can be used to remove an address from a customer.
 * 
 */
public class RemoveCustomerAddress
    extends Pipelet
{
    /**
     * DN_ADDRESS: Input parameter name for the address to be removed.
     * DN_CUSTOMER: Parameter name for the customer whose address should be removed; not read by this pipelet.
     */
    public static final String DN_ADDRESS = "Address";
    /**
     * This key is not read; the owning customer is reached through the address itself.
     */
    public static final String DN_CUSTOMER = "Customer";

    /**
     * CustomerMgr instance
     */
    @Autowired
    private CustomerMgr customerMgr;

    @Autowired
    private ProductListMgr productListMgr;

    /**
     * Main method of the pipelet. Accepts a address and removes the address from the customer.
     * 
     * @param dict
     *            dictionary with address to remove
     * @return next PIPELET_NEXT, or an error loop PIPELET_ERROR
     * @throws PipeletExecutionException
     *             in case of an error in configuration
     */
    @ScriptQuotaRef(name = "api.pipelet.RemoveCustomerAddress")
    @Override
    public int execute(final PipelineDictionary dict) throws PipeletExecutionException
    {
        // Access the input parameters from dictionary
        final Address address = (Address)dict.get(DN_ADDRESS);
        // A missing address throws rather than returning an error, so misconfigured pipelines are
        // noticed.
        if(null == address)
        {
            // throw excpetion with appropriate message, only using PIPELET_ERROR
            // as return code would make misconfigurations nearly impossible to detect
            throw new PipeletExecutionException("Mandatory input parameter \'Address\' "
                    + "not available in pipeline dictionary.");
        }

        // Get the data domain
        final Domain dataDomain = DomainProvider.getInstance().getSiteDataDomain();

        // retrieve product lists and if product lists reference the address
        // it cannot be deleted
        final int nProductLists = productListMgr.getProductLists(dataDomain, address).size();
        // An address still used by any product list in the site data domain is kept, and the error
        // exit is taken.
        if (nProductLists > 0)
        {
            return PIPELET_ERROR;
        }

        // Do not log an error if the address does not exist.
        if(!LoggingHelper.isRemoved(address, this))
        {
            // so far so good; try to remove the address with the customer manager 
            customerMgr.removeAddress(address);
        }

        // Return next.
        return PIPELET_NEXT;
    }
}

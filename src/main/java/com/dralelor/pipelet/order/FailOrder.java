package com.dralelor.pipelet.order;

import com.dralelor.beehive.bts.capi.orderprocess.OrderProcessMgr;
import com.dralelor.beehive.bts.capi.orderprocess.fulfillment.Order;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Fails the order passed as parameter.
 */
public class FailOrder extends Pipelet
{

	/**
	 * Input parameter (dictionary name) for order
	 */
	public static final String DN_ORDER = "Order";

	/**
	 * The order process mgr instance to handle basket and orders.
	 */
	@Autowired
	private OrderProcessMgr orderProcessMgr;

	/**
	 * Execute implementation of the pipelet, fails the order from the dictionary.
	 * Errors while failing the order are logged only.
	 * 
	 * @param dict
	 *            the pipeline dictionary
	 * @return 1
	 * @exception PipeletExecutionException
	 *                if the order is not available in the dictionary
	 */
	@Override
	public int execute(PipelineDictionary dict) throws PipeletExecutionException
	{
		// A missing order is the only case that throws.
		Order order = (Order) dict.get(DN_ORDER);
		if(null == order)
		{
			throw new PipeletExecutionException("Mandatory input parameter '".concat(DN_ORDER).concat("' not available in pipeline dictionary."));
		}
		// Any failure while failing the order is only logged. The pipelet always returns 1 once an
		// order is present.
		try
		{

			this.orderProcessMgr.failOrder(order);
		}
		catch (Throwable t)
		{
			Logger.error(this,"Error during execution",t);
		}
		
		return PIPELET_NEXT;
    
	}
}

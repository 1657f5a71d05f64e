/*
 * Wraps an AdviceInstructionResponseOM record as a script-facing object carrying the instruction's
 * result string and fault. Factory.ctor wraps an existing record, while the public constructor
 * builds an empty one through Records.newRecord. Every accessor delegates to the record from
 * __impl(). The fault is handed out as a FaultItem wrapper and stored as that wrapper's own
 * record.
 */
package dw.om.purchaseorders;

import com.dralelor.api.om.v1.purchaseorders.AdviceInstructionResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings("all")
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name="AdviceInstructionResponse")
public class AdviceInstructionResponse
	extends dw.om.purchaseorders.ResponseInstructionBase<
		AdviceInstructionResponseOM,
		AdviceInstructionResponse.Factory>
{
	
	public static class Factory
		extends ResponseInstructionBase.AbstractFactory<
			AdviceInstructionResponse,
			AdviceInstructionResponseOM> {

		@Autowired
		private FaultItem.Factory faultItemFactory;

		FaultItem.Factory __FaultItemFactory()
		{
			return faultItemFactory;
		}

		@Override
		public AdviceInstructionResponse ctor(
			AdviceInstructionResponseOM iobj
		)
		{
			return new AdviceInstructionResponse(this, iobj);
		}

	}
	/**
	 * Static and shared by all instances: the public constructor and getFault both go through it
	 * to reach the Factory bean and its injected FaultItem factory.
	 */
	private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
	
	private AdviceInstructionResponse(
		Factory factory,
		AdviceInstructionResponseOM iobj
	)
	{
		super(factory, iobj);
	}
	
	/**
	 * Creates a new transfer instance.
	 */
	public AdviceInstructionResponse()
	{
		super(
			factoryRef.get(),
			Records.newRecord(AdviceInstructionResponseOM.class));
	}
	
	/**
	 * The execution result of the instruction.
	 * 
	 */
	public java.lang.String getResult(
	)
	{
		return __impl().getResult();
	}
	
	/**
	 * The execution result of the instruction.
	 * 
	 */
	public void setResult(
		java.lang.String result
	)
	{
		__impl().setResult(result);
	}
	
	/**
	 * Fault information in case of result=failed. 
	 * 
	 */
	public FaultItem getFault(
	)
	{
		return factoryRef.get().__FaultItemFactory().wrap(
			__impl().getFault()
		);
	}
	
	/**
	 * Fault information in case of result=failed. 
	 * 
	 */
	public void setFault(
		FaultItem fault
	)
	{
		// Null clears the fault; any other FaultItem is unwrapped to its record before storing,
		// the reverse of the wrap done in getFault.
		__impl().setFault(fault == null ? null : fault.__impl());
	}
	
}

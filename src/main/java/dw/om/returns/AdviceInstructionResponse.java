/*
 * Wraps an AdviceInstructionResponseOM record as a script-facing object, with each accessor
 * reading or writing the record returned by __impl(). The fault property moves between FaultItem
 * wrappers and FaultItemOM records. Instances come from Factory.ctor around an existing record, or
 * from the public constructor around a new record; both paths end in the ResponseInstructionBase
 * constructor.
 */
package dw.om.returns;

import com.dralelor.component.transaction.ocintegration.om.OMVersion;

@OMVersion(useIf = { com.dralelor.component.transaction.ocintegration.om.OMFeatures.OM_SCRIPTAPI_V1}, name = "AdviceInstructionResponse" )
public	class	AdviceInstructionResponse	extends ResponseInstructionBase<com.dralelor.api.om.v1.returns.AdviceInstructionResponseOM, AdviceInstructionResponse.Factory> {
	public static class Factory extends ResponseInstructionBase.AbstractFactory<AdviceInstructionResponse, com.dralelor.api.om.v1.returns.AdviceInstructionResponseOM> {
		@org.springframework.beans.factory.annotation.Autowired
		private dw.om.common.FaultItem.Factory faultItemFactory;
		/**
		 * Package-private, so getFault can reach the injected FaultItem factory through
		 * factoryRef.
		 */
		dw.om.common.FaultItem.Factory __FaultItemFactory() {
			return faultItemFactory;
		}
	
		@Override
		public AdviceInstructionResponse ctor(com.dralelor.api.om.v1.returns.AdviceInstructionResponseOM iobj) {
			return new AdviceInstructionResponse(this, iobj);
		}

	}

	// Shared by all instances: getFault and the no-arg constructor both fetch the Spring-managed
	// Factory through this reference.
	private static final com.dralelor.kernel.spring.BeanRef<Factory>  factoryRef = new com.dralelor.kernel.spring.BeanRef<Factory>( Factory.class );

	private AdviceInstructionResponse(AdviceInstructionResponse.Factory factory, com.dralelor.api.om.v1.returns.AdviceInstructionResponseOM iobj) {
		super(factory, iobj);
	}

	public AdviceInstructionResponse() {
		super(AdviceInstructionResponse.factoryRef.get(), com.dralelor.core.transport.data.Records.newRecord( com.dralelor.api.om.v1.returns.AdviceInstructionResponseOM.class ));
	}

	public String getResult() {
		return this.__impl().getResult();
	}

	public void setResult(String result) {
		this.__impl().setResult(result);
	}

	public dw.om.common.FaultItem getFault() {
		return factoryRef.get().__FaultItemFactory().wrap(this.__impl().getFault());
	}

	public void setFault(dw.om.common.FaultItem fault) {
		// A null FaultItem clears the record's fault with null instead of failing on
		// fault.__impl(); otherwise the wrapped FaultItemOM is stored.
		com.dralelor.api.om.v1.common.FaultItemOM faultOM = (fault == null ? null : fault.__impl());
		this.__impl().setFault(faultOM);
	}

}

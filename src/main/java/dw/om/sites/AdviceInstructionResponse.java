package dw.om.sites;

import com.dralelor.api.om.v1.sites.AdviceInstructionResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

/**
* AdviceInstructionResponse Adapter class
*/
@OMVersion(
	useIf = OMFeatures.OM_SCRIPTAPI_V1,
	name = "AdviceInstructionResponse"
)
public class AdviceInstructionResponse extends ResponseInstructionBase<AdviceInstructionResponseOM, AdviceInstructionResponse.Factory> {

	/**
	* This reference is used by the @link BeanRef system to locate an instance of the factory class.
	*/
	private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

	/**
	* Standard factory class for an Adapter.
	*/
	public static class Factory extends ResponseInstructionBase.AbstractFactory<AdviceInstructionResponse, AdviceInstructionResponseOM> {
		/**
		 * Injected by Spring; stays null until the container wires the factory, so wrapping faults
		 * needs a container-managed instance.
		 */
		@Autowired
		private FaultItem.Factory faultItemFactory;

		FaultItem.Factory __FaultItemFactory() {
			return faultItemFactory;
		}

		@Override
		public AdviceInstructionResponse ctor(AdviceInstructionResponseOM iobj) {
			return new AdviceInstructionResponse(this, iobj);
		}
	}

	/**
	 * Internal construction.  Adapter to existing generated POJO Object.
	 */
	private AdviceInstructionResponse(Factory factory, final AdviceInstructionResponseOM iobj) {
		super(factory, iobj);
	}

	/**
	* Public constructor builds the underlying store.
	*/
	public AdviceInstructionResponse() {
		// Starts from a new empty record, so result and fault are unset.
		super(factoryRef.get(), Records.newRecord(AdviceInstructionResponseOM.class));
	}


	public String getResult() {
		return(__impl().getResult());
	}

	public void setResult(String result) {
		__impl().setResult(result);
	}

	public FaultItem getFault() {
		// Looks up the factory through the static bean reference rather than the adapter's own
		// factory field, then wraps the stored fault in a FaultItem adapter.
		return(factoryRef.get().__FaultItemFactory().wrap(__impl().getFault()));
	}

	public void setFault(FaultItem fault) {
		// A null fault clears the stored fault; otherwise the record takes the wrapped FaultItemOM
		// itself, so later changes made through the same adapter show up here.
		__impl().setFault(fault == null ? null : fault.__impl());
	}
}

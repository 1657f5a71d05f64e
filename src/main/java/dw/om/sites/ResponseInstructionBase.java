/*
 * Shared base for site instruction response adapters such as AdviceInstructionResponse, holding
 * the instruction type, fault item and success fields they have in common. Its type parameters tie
 * each subclass to its own record type and factory, and subclasses pass both up through the
 * protected constructor. The nested Factory does not construct adapters itself: its ctor asks the
 * injected GenericAdapterFactory to turn a record into its script object, and getFaultItem reaches
 * the FaultItem factory through this class's factoryRef.
 */
package dw.om.sites;

import com.dralelor.api.om.v1.sites.ResponseInstructionBaseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.GenericAdapterFactory;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

/**
* ResponseInstructionBase Adapter class
*/
@OMVersion(
	useIf = OMFeatures.OM_SCRIPTAPI_V1,
	name = "ResponseInstructionBase"
)
public abstract class ResponseInstructionBase<T extends ResponseInstructionBaseOM, F extends ResponseInstructionBase.AbstractFactory<?, ?>> extends Adapter2<T, F> {
	/**
	* Base factory class for derived Adapters.
	*/
	public static abstract class AbstractFactory<T extends Adapter<S>, S> extends SimpleAdapterFactory<T, S> {
	}

	/**
	* Constructor for Derived Adapters
	*/
	protected ResponseInstructionBase(F factory, T record) {
		super(factory, record);
	}

	/**
	* This reference is used by the @link BeanRef system to locate an instance of the factory class.
	*/
	private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

	public static class Factory extends SimpleAdapterFactory<ResponseInstructionBase<ResponseInstructionBaseOM, AbstractFactory<?, ?>>, ResponseInstructionBaseOM>{
		@Autowired
		private FaultItem.Factory faultItemFactory;
		@Autowired
		private GenericAdapterFactory genericAdapterFactory;

		FaultItem.Factory __FaultItemFactory() {
			return faultItemFactory;
		}
		GenericAdapterFactory __GenericAdapterFactory() {
			return genericAdapterFactory;
		}

		@Override
		public ResponseInstructionBase ctor(ResponseInstructionBaseOM iobj)
		{
			// The cast throws ClassCastException if the generic factory returns an object that is
			// not a ResponseInstructionBase, so each record of this kind must map to an adapter
			// subclass of this class.
			return (ResponseInstructionBase)genericAdapterFactory.toAPI(iobj);
		}
	}


	public String getInstructionType() {
		return(__impl().getInstructionType());
	}

	public void setInstructionType(String instruction_type) {
		__impl().setInstructionType(instruction_type);
	}

	public FaultItem getFaultItem() {
		// Goes through this class's static factoryRef rather than the subclass factory F, so the
		// base Factory bean is needed even for adapters built by a subclass factory; wrap turns
		// the record's fault item into a FaultItem adapter.
		return(factoryRef.get().__FaultItemFactory().wrap(__impl().getFaultItem()));
	}

	public void setFaultItem(FaultItem fault_item) {
		// Stores the FaultItem's underlying record, not the adapter; a null argument sets null on
		// the record instead of calling __impl() on it.
		__impl().setFaultItem(fault_item == null ? null : fault_item.__impl());
	}

	public Boolean getSuccess() {
		return(__impl().getSuccess());
	}

	public void setSuccess(Boolean success) {
		__impl().setSuccess(success);
	}
}

/*
 * Defines the abstract adapter shared by response instructions: an instruction type, a success
 * flag and a fault item, all stored on a ResponseInstructionBaseOM record. Subclasses such as
 * AdviceInstructionResponse pass their own factory and record through the protected constructor.
 * The nested Factory does not build a base instance itself: ctor hands the record to
 * GenericAdapterFactory.toAPI and casts the result. getFaultItem wraps the fault item through that
 * Factory's injected FaultItem factory, obtained via factoryRef.
 */
package dw.om.returns;

import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.GenericAdapterFactory;

@OMVersion(useIf = { com.dralelor.component.transaction.ocintegration.om.OMFeatures.OM_SCRIPTAPI_V1}, name = "ResponseInstructionBase" )
public abstract	class	ResponseInstructionBase<T extends com.dralelor.api.om.v1.returns.ResponseInstructionBaseOM,F extends ResponseInstructionBase.AbstractFactory<?,?>>	extends Adapter2<T, F> {
	// Bound type for subclass factories. It adds nothing to SimpleAdapterFactory, but it restricts
	// F to factories in this hierarchy.
	public static abstract class AbstractFactory<T extends com.dralelor.core.script.capi.adapter.Adapter<S>,S> extends com.dralelor.core.script.capi.adapter.SimpleAdapterFactory<T, S> {
	}

	protected ResponseInstructionBase(F factory, T record) {
		super(factory, record);
	}

	public static class Factory extends com.dralelor.core.script.capi.adapter.SimpleAdapterFactory<ResponseInstructionBase<com.dralelor.api.om.v1.returns.ResponseInstructionBaseOM, AbstractFactory<?,?>>,com.dralelor.api.om.v1.returns.ResponseInstructionBaseOM> {
		@org.springframework.beans.factory.annotation.Autowired
		private dw.om.common.FaultItem.Factory faultItemFactory;
		dw.om.common.FaultItem.Factory __FaultItemFactory() {
			return faultItemFactory;
		}
		@org.springframework.beans.factory.annotation.Autowired
		private GenericAdapterFactory genericAdapterFactory;
		GenericAdapterFactory __GenericAdapterFactory() {
			return genericAdapterFactory;
		}
	
		@Override
		public ResponseInstructionBase ctor(com.dralelor.api.om.v1.returns.ResponseInstructionBaseOM iobj) {
			// toAPI chooses the concrete wrapper; if it returns anything other than a
			// ResponseInstructionBase, the cast throws ClassCastException.
			return (ResponseInstructionBase) genericAdapterFactory.toAPI(iobj);
		}

	}

	private static final com.dralelor.kernel.spring.BeanRef<Factory>  factoryRef = new com.dralelor.kernel.spring.BeanRef<Factory>( Factory.class );

	public String getInstructionType() {
		return this.__impl().getInstructionType();
	}

	public void setInstructionType(String instruction_type) {
		this.__impl().setInstructionType(instruction_type);
	}

	public dw.om.common.FaultItem getFaultItem() {
		return factoryRef.get().__FaultItemFactory().wrap(this.__impl().getFaultItem());
	}

	public void setFaultItem(dw.om.common.FaultItem item) {
		// A null item is stored as null, clearing the fault item on the record.
		com.dralelor.api.om.v1.common.FaultItemOM itemOM = (item == null ? null : item.__impl());
		this.__impl().setFaultItem(itemOM);
	}

	public Boolean getSuccess() {
		return this.__impl().getSuccess();
	}

	public void setSuccess(Boolean success) {
		this.__impl().setSuccess(success);
	}

}

/*
 * Presents a CreateResultOM record to scripts as an adapter holding a key, an object GUID,
 * return-order keys, an error code and a message. String properties pass straight through
 * __impl(). The key is wrapped and unwrapped through the injected ObjectKey factory. The
 * return-order list is converted between script collections and lists of ObjectKeyOM.
 */
package dw.om.returns;

import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

@OMVersion(useIf = { com.dralelor.component.transaction.ocintegration.om.OMFeatures.OM_SCRIPTAPI_V1}, name = "CreateResult" )
public	class	CreateResult	extends Adapter2<com.dralelor.api.om.v1.returns.CreateResultOM, CreateResult.Factory> {
	public static class Factory extends SimpleAdapterFactory<CreateResult, com.dralelor.api.om.v1.returns.CreateResultOM> {
		@org.springframework.beans.factory.annotation.Autowired
		private dw.om.common.ObjectKey.Factory objectKeyFactory;
		/**
		 * Reached from getKey via factoryRef, because that static reference yields the Factory
		 * bean that holds this injected field.
		 */
		dw.om.common.ObjectKey.Factory __ObjectKeyFactory() {
			return objectKeyFactory;
		}
	
		@Override
		public CreateResult ctor(com.dralelor.api.om.v1.returns.CreateResultOM iobj) {
			return new CreateResult(this, iobj);
		}

	}

	private static final com.dralelor.kernel.spring.BeanRef<Factory>  factoryRef = new com.dralelor.kernel.spring.BeanRef<Factory>( Factory.class );

	private CreateResult(CreateResult.Factory factory, com.dralelor.api.om.v1.returns.CreateResultOM iobj) {
		super(factory, iobj);
	}

	// Script-side construction pairs the Factory bean with a new CreateResultOM record from
	// Records.newRecord. Factory.ctor instead uses the private constructor to wrap a record that
	// already exists.
	public CreateResult() {
		super(CreateResult.factoryRef.get(), com.dralelor.core.transport.data.Records.newRecord( com.dralelor.api.om.v1.returns.CreateResultOM.class ));
	}

	public dw.om.common.ObjectKey getKey() {
		return factoryRef.get().__ObjectKeyFactory().wrap(this.__impl().getKey());
	}

	public void setKey(dw.om.common.ObjectKey key) {
		// A null key maps to a null keyOM, so passing null clears the key rather than failing on
		// key.__impl().
		com.dralelor.api.om.v1.common.ObjectKeyOM keyOM = (key == null ? null : key.__impl());
		this.__impl().setKey(keyOM);
	}

	public String getObjectGuid() {
		return this.__impl().getObjectGuid();
	}

	public void setObjectGuid(String object_guid) {
		this.__impl().setObjectGuid(object_guid);
	}

	public com.dralelor.core.script.capi.adapter.scriptobject.JSArray getReturnOrders() {
		// ObjectKeyOM is passed as the element class here and to unpackAsList in setReturnOrders,
		// so reading and writing use the same element type.
		return com.dralelor.core.script.util.JSCollectionHelper.createArray(this.__impl().getReturnOrders(), com.dralelor.api.om.v1.common.ObjectKeyOM.class);
	}

	public void setReturnOrders(com.dralelor.core.script.capi.adapter.scriptobject.JSIterable return_orders) {
		this.__impl().setReturnOrders(com.dralelor.core.script.util.JSCollectionHelper.unpackAsList(return_orders,com.dralelor.api.om.v1.common.ObjectKeyOM.class));
	}

	public String getErrorCode() {
		return this.__impl().getErrorCode();
	}

	public void setErrorCode(String error_code) {
		this.__impl().setErrorCode(error_code);
	}

	public String getMessage() {
		return this.__impl().getMessage();
	}

	public void setMessage(String message) {
		this.__impl().setMessage(message);
	}

}

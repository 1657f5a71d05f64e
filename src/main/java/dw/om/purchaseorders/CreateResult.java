/*
 * Wraps a CreateResultOM record as a script-facing object holding an object key, an object GUID,
 * an error code and a message. Factory.ctor wraps an existing record, and the public constructor
 * starts from an empty one made by Records.newRecord. The string fields pass straight through to
 * the record from __impl(). Only the key is converted: it is wrapped as an ObjectKey on read and
 * unwrapped on write.
 */
package dw.om.purchaseorders;

import com.dralelor.api.om.v1.purchaseorders.CreateResultOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ObjectKey;

import org.springframework.beans.factory.annotation.Autowired;

@SuppressWarnings("all")
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name="CreateResult")
public class CreateResult
	extends com.dralelor.core.script.capi.adapter.Adapter2<
		CreateResultOM,
		CreateResult.Factory>
{
	
	public static class Factory
		extends com.dralelor.core.script.capi.adapter.SimpleAdapterFactory<
			CreateResult,
			CreateResultOM> {

		@Autowired
		private ObjectKey.Factory objectKeyFactory;

		ObjectKey.Factory __ObjectKeyFactory()
		{
			return objectKeyFactory;
		}

		@Override
		public CreateResult ctor(
			CreateResultOM iobj
		)
		{
			return new CreateResult(this, iobj);
		}

	}
	private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
	
	private CreateResult(
		Factory factory,
		CreateResultOM iobj
	)
	{
		super(factory, iobj);
	}
	
	/**
	 * Creates a new transfer instance.
	 */
	public CreateResult()
	{
		super(
			factoryRef.get(),
			Records.newRecord(CreateResultOM.class));
	}
	
	public ObjectKey getKey(
	)
	{
		// Reaches the ObjectKey factory through the static factoryRef on every call and wraps the
		// stored key record with it.
		return factoryRef.get().__ObjectKeyFactory().wrap(
			__impl().getKey()
		);
	}
	
	public void setKey(
		ObjectKey key
	)
	{
		// A null key is stored as null; otherwise the ObjectKey's own record is stored.
		__impl().setKey(key == null ? null : key.__impl());
	}
	
	public java.lang.String getObjectGuid(
	)
	{
		return __impl().getObjectGuid();
	}
	
	public void setObjectGuid(
		java.lang.String object_guid
	)
	{
		__impl().setObjectGuid(object_guid);
	}
	
	public java.lang.String getErrorCode(
	)
	{
		return __impl().getErrorCode();
	}
	
	public void setErrorCode(
		java.lang.String error_code
	)
	{
		__impl().setErrorCode(error_code);
	}
	
	public java.lang.String getMessage(
	)
	{
		return __impl().getMessage();
	}
	
	public void setMessage(
		java.lang.String message
	)
	{
		__impl().setMessage(message);
	}
	
}

package dw.om.purchaseorders;

import com.dralelor.api.om.v1.purchaseorders.PurchaseOrderAdviceInstructionLogEventOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ObjectEventTypesEnum;

/**
 * Script-facing wrapper over a PurchaseOrderAdviceInstructionLogEventOM record; the event type is
 * translated between the script enum and the record's own enum by constant name.
 */
@SuppressWarnings("all")
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name="PurchaseOrderAdviceInstructionLogEvent")
public class PurchaseOrderAdviceInstructionLogEvent
	extends dw.om.purchaseorders.InstructionBase<
		PurchaseOrderAdviceInstructionLogEventOM,
		PurchaseOrderAdviceInstructionLogEvent.Factory>
{
	
	public static class Factory
		extends InstructionBase.AbstractFactory<
			PurchaseOrderAdviceInstructionLogEvent,
			PurchaseOrderAdviceInstructionLogEventOM> {

		@Override
		public PurchaseOrderAdviceInstructionLogEvent ctor(
			PurchaseOrderAdviceInstructionLogEventOM iobj
		)
		{
			return new PurchaseOrderAdviceInstructionLogEvent(this, iobj);
		}

	}
	private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
	
	private PurchaseOrderAdviceInstructionLogEvent(
		Factory factory,
		PurchaseOrderAdviceInstructionLogEventOM iobj
	)
	{
		super(factory, iobj);
	}
	
	/**
	 * Creates a new transfer instance.
	 */
	public PurchaseOrderAdviceInstructionLogEvent()
	{
		super(
			factoryRef.get(),
			Records.newRecord(PurchaseOrderAdviceInstructionLogEventOM.class));
	}
	
	/**
	 * The creator of the event
	 */
	public java.lang.String getCreator(
	)
	{
		return __impl().getCreator();
	}
	
	/**
	 * The creator of the event
	 */
	public void setCreator(
		java.lang.String creator
	)
	{
		__impl().setCreator(creator);
	}
	
	/**
	 * The type of the event
	 */
	public ObjectEventTypesEnum getEventType(
	)
	{
		// Maps by constant name, so each record enum constant needs a same-named constant in
		// ObjectEventTypesEnum; null stays null.
		return __impl().getEventType() == null ? null
			 : dw.om.common.ObjectEventTypesEnum.__valueOf(__impl().getEventType().name());
	}
	
	/**
	 * The type of the event
	 */
	public void setEventType(
		ObjectEventTypesEnum event_type
	)
	{
		// Relies on toString returning the constant name; a value with no matching EventTypeEnum
		// constant makes valueOf throw IllegalArgumentException.
		__impl().setEventType(event_type == null ? null
			 : com.dralelor.api.om.v1.purchaseorders.PurchaseOrderAdviceInstructionLogEventOM.EventTypeEnum.valueOf(event_type.toString()));
	}
	
	/**
	 * The description of the event
	 */
	public java.lang.String getDescription(
	)
	{
		return __impl().getDescription();
	}
	
	/**
	 * The description of the event
	 */
	public void setDescription(
		java.lang.String description
	)
	{
		__impl().setDescription(description);
	}
	
	/**
	 * Boxed Integer passed through unchanged; null means no id has been set.
	 */
	public java.lang.Integer getId(
	)
	{
		return __impl().getId();
	}
	
	public void setId(
		java.lang.Integer id
	)
	{
		__impl().setId(id);
	}
	
	/**
	 * Value set by the component/source that generated the event.
	 * 
	 */
	public java.lang.String getSource(
	)
	{
		return __impl().getSource();
	}
	
	/**
	 * Value set by the component/source that generated the event.
	 * 
	 */
	public void setSource(
		java.lang.String source
	)
	{
		__impl().setSource(source);
	}
	
	/**
	 * Indicator if it is a system event
	 */
	public java.lang.Boolean getSystemEvent(
	)
	{
		return __impl().getSystemEvent();
	}
	
	/**
	 * Indicator if it is a system event
	 */
	public void setSystemEvent(
		java.lang.Boolean system_event
	)
	{
		__impl().setSystemEvent(system_event);
	}
	
}

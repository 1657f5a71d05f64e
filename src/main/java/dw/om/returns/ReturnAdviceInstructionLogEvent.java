/*
 * Exposes a ReturnAdviceInstructionLogEventOM record to scripts as an InstructionBase subclass for
 * event log entries: creator, event type, description, id, source and system-event flag. Most
 * accessors pass values straight through __impl(). The event type is the one conversion, mapping
 * by constant name between the script enum ObjectEventTypesEnum and the record's nested
 * EventTypeEnum.
 */
package dw.om.returns;

import com.dralelor.component.transaction.ocintegration.om.OMVersion;

@OMVersion(useIf = { com.dralelor.component.transaction.ocintegration.om.OMFeatures.OM_SCRIPTAPI_V1}, name = "ReturnAdviceInstructionLogEvent" )
public	class	ReturnAdviceInstructionLogEvent	extends InstructionBase<com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogEventOM, ReturnAdviceInstructionLogEvent.Factory> {
	public static class Factory extends InstructionBase.AbstractFactory<ReturnAdviceInstructionLogEvent, com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogEventOM> {
		@Override
		public ReturnAdviceInstructionLogEvent ctor(com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogEventOM iobj) {
			return new ReturnAdviceInstructionLogEvent(this, iobj);
		}

	}

	private static final com.dralelor.kernel.spring.BeanRef<Factory>  factoryRef = new com.dralelor.kernel.spring.BeanRef<Factory>( Factory.class );

	private ReturnAdviceInstructionLogEvent(ReturnAdviceInstructionLogEvent.Factory factory, com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogEventOM iobj) {
		super(factory, iobj);
	}

	public ReturnAdviceInstructionLogEvent() {
		super(ReturnAdviceInstructionLogEvent.factoryRef.get(), com.dralelor.core.transport.data.Records.newRecord(com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogEventOM.class));
	}

	public String getCreator() {
		return this.__impl().getCreator();
	}

	public void setCreator(String creator) {
		this.__impl().setCreator(creator);
	}

	public dw.om.common.ObjectEventTypesEnum getEventType() {
		// Maps by name: the record constant's name() is looked up with
		// ObjectEventTypesEnum.__valueOf, and null stays null.
		return this.__impl().getEventType()==null?null:dw.om.common.ObjectEventTypesEnum.__valueOf(this.__impl().getEventType().name());
	}

	public void setEventType(dw.om.common.ObjectEventTypesEnum event_type) {
		// The reverse mapping uses event_type.toString() as the constant name. If EventTypeEnum
		// has no constant by that name, valueOf throws IllegalArgumentException.
		this.__impl().setEventType(event_type==null?null:com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogEventOM.EventTypeEnum.valueOf(event_type.toString()));
	}

	public String getDescription() {
		return this.__impl().getDescription();
	}

	public void setDescription(String description) {
		this.__impl().setDescription(description);
	}

	// This is a boxed Integer, so an unset id reads as null, and unboxing that result into an int
	// would throw NullPointerException.
	public Integer getId() {
		return this.__impl().getId();
	}

	public void setId(Integer id) {
		this.__impl().setId(id);
	}

	public String getSource() {
		return this.__impl().getSource();
	}

	public void setSource(String source) {
		this.__impl().setSource(source);
	}

	public Boolean getSystemEvent() {
		return this.__impl().getSystemEvent();
	}

	public void setSystemEvent(Boolean system_event) {
		this.__impl().setSystemEvent(system_event);
	}

}

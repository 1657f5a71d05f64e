/*
 * Adapts a SiteAdviceInstructionLogEventOM record for script use, adding to InstructionBase the
 * creator, event type, description, id, source and system-event flag of an event log entry. Most
 * accessors pass values directly to and from the record returned by __impl(). The event type is
 * the one field that is translated, between the script enum ObjectEventTypesEnum and the record's
 * own EventTypeEnum, by matching constant names.
 */
package dw.om.sites;

import com.dralelor.api.om.v1.sites.SiteAdviceInstructionLogEventOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ObjectEventTypesEnum;

/**
* SiteAdviceInstructionLogEvent Adapter class
*/
@OMVersion(
	useIf = OMFeatures.OM_SCRIPTAPI_V1,
	name = "SiteAdviceInstructionLogEvent"
)
public class SiteAdviceInstructionLogEvent extends InstructionBase<SiteAdviceInstructionLogEventOM, SiteAdviceInstructionLogEvent.Factory> {

	/**
	* This reference is used by the @link BeanRef system to locate an instance of the factory class.
	*/
	private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

	/**
	* Standard factory class for an Adapter.
	*/
	public static class Factory extends InstructionBase.AbstractFactory<SiteAdviceInstructionLogEvent, SiteAdviceInstructionLogEventOM> {

		@Override
		public SiteAdviceInstructionLogEvent ctor(SiteAdviceInstructionLogEventOM iobj) {
			// Wraps the existing record rather than building a new one.
			return new SiteAdviceInstructionLogEvent(this, iobj);
		}
	}

	/**
	 * Internal construction.  Adapter to existing generated POJO Object.
	 */
	private SiteAdviceInstructionLogEvent(Factory factory, final SiteAdviceInstructionLogEventOM iobj) {
		super(factory, iobj);
	}

	/**
	* Public constructor builds the underlying store.
	*/
	public SiteAdviceInstructionLogEvent() {
		// Gets the Factory from factoryRef and a new empty record from Records.newRecord.
		super(factoryRef.get(), Records.newRecord(SiteAdviceInstructionLogEventOM.class));
	}


	public String getCreator() {
		return(__impl().getCreator());
	}

	public void setCreator(String creator) {
		__impl().setCreator(creator);
	}

	public ObjectEventTypesEnum getEventType() {
		// Translates by constant name: the record value's name() is looked up with
		// ObjectEventTypesEnum.__valueOf, so each record constant needs a script constant of the
		// same name; null stays null.
		return(__impl().getEventType() == null ? null : ObjectEventTypesEnum.__valueOf(__impl().getEventType().name()));
	}

	public void setEventType(ObjectEventTypesEnum event_type) {
		// Uses the script enum's toString() as the lookup key; Enum.valueOf throws
		// IllegalArgumentException when EventTypeEnum has no constant of that name, so a value
		// with no counterpart fails here instead of being stored.
		__impl().setEventType(event_type == null ? null : SiteAdviceInstructionLogEventOM.EventTypeEnum.valueOf(event_type.toString()));
	}

	public String getDescription() {
		return(__impl().getDescription());
	}

	public void setDescription(String description) {
		__impl().setDescription(description);
	}

	public Integer getId() {
		// Integer wrapper, so the id may be null when the record holds none.
		return(__impl().getId());
	}

	public void setId(Integer id) {
		__impl().setId(id);
	}

	public String getSource() {
		return(__impl().getSource());
	}

	public void setSource(String source) {
		__impl().setSource(source);
	}

	public Boolean getSystemEvent() {
		return(__impl().getSystemEvent());
	}

	public void setSystemEvent(Boolean system_event) {
		__impl().setSystemEvent(system_event);
	}
}

/*
 * Describes a logged customer event on a CustomerAdviceInstructionLogEventOM record, exposed as a
 * script-facing instruction under OM_SCRIPTAPI_V1. Factory.ctor wraps existing records, and the
 * public constructor wraps a new one from Records.newRecord. Creator, description, source, the
 * numeric id and the system-event flag pass straight through. The event type is the only
 * translated field: it maps between the script enum ObjectEventTypesEnum and the record's own
 * EventTypeEnum by constant name.
 */
package dw.om.customers;

import com.dralelor.api.om.v1.customers.CustomerAdviceInstructionLogEventOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ObjectEventTypesEnum;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "CustomerAdviceInstructionLogEvent")
public class CustomerAdviceInstructionLogEvent extends InstructionBase<CustomerAdviceInstructionLogEventOM, CustomerAdviceInstructionLogEvent.Factory> {
    
    private static final BeanRef<CustomerAdviceInstructionLogEvent.Factory> factoryRef = new BeanRef(CustomerAdviceInstructionLogEvent.Factory.class);
    
    public static class Factory extends AbstractFactory<CustomerAdviceInstructionLogEvent, CustomerAdviceInstructionLogEventOM> {

        @Override
        public CustomerAdviceInstructionLogEvent ctor(CustomerAdviceInstructionLogEventOM iobj) {
            return new CustomerAdviceInstructionLogEvent(this, iobj);
        }
    }

    private CustomerAdviceInstructionLogEvent(CustomerAdviceInstructionLogEvent.Factory factory, CustomerAdviceInstructionLogEventOM iobj) {
        super(factory, iobj);
    }

    public CustomerAdviceInstructionLogEvent() {
        super(factoryRef.get(), Records.newRecord(CustomerAdviceInstructionLogEventOM.class));
    }// default constructor

    public String getCreator() {
        return __impl().getCreator();
    }

    public void setCreator(final String creator) {
        __impl().setCreator(creator);
    }

    public ObjectEventTypesEnum getEventType() {
        // The mapping goes by the OM constant's name(), which is handed to
        // ObjectEventTypesEnum.__valueOf; a null event type stays null.
        return __impl().getEventType() == null ? null : ObjectEventTypesEnum.__valueOf(__impl().getEventType().name());
    }

    public void setEventType(final ObjectEventTypesEnum event_type) {
        // The reverse mapping passes event_type.toString() to EventTypeEnum.valueOf, which throws
        // IllegalArgumentException when no OM constant has that exact name; null clears the field.
        __impl().setEventType(event_type == null ? null : CustomerAdviceInstructionLogEventOM.EventTypeEnum.valueOf(event_type.toString()));
    }

    public String getDescription() {
        return __impl().getDescription();
    }

    public void setDescription(final String description) {
        __impl().setDescription(description);
    }

    public Integer getId() {
        // The id is an Integer, so an unset id comes back as null rather than zero.
        return __impl().getId();
    }

    public void setId(final Integer id) {
        __impl().setId(id);
    }

    public String getSource() {
        return __impl().getSource();
    }

    public void setSource(final String source) {
        __impl().setSource(source);
    }

    public Boolean getSystemEvent() {
        return __impl().getSystemEvent();
    }

    public void setSystemEvent(final Boolean system_event) {
        __impl().setSystemEvent(system_event);
    }
}

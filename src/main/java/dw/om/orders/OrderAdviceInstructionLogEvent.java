package dw.om.orders;

import com.dralelor.api.om.v1.orders.InstructionBaseOM;
import com.dralelor.api.om.v1.orders.OrderAdviceInstructionLogEventOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ObjectEventTypesEnum;

/**
* Provides information to update the log.
**/
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "OrderAdviceInstructionLogEvent")
public class OrderAdviceInstructionLogEvent extends InstructionBase<OrderAdviceInstructionLogEventOM, OrderAdviceInstructionLogEvent.Factory>
{
    /**
     * Creates script-facing wrappers for event records that the superclass already holds.
     */
    public static class Factory extends InstructionBase.AbstractFactory<OrderAdviceInstructionLogEvent, OrderAdviceInstructionLogEventOM>
    {
        @Override
        public OrderAdviceInstructionLogEvent ctor(final OrderAdviceInstructionLogEventOM iobj)
        {
            return new OrderAdviceInstructionLogEvent(this, iobj);
        }
    }

    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

    private OrderAdviceInstructionLogEvent(final Factory factory, final OrderAdviceInstructionLogEventOM iobj)
    {
        super(factory, iobj);
    }

    /**
    * Creates a new instance of <code>OrderAdviceInstructionLogEvent</code>.
    **/
    public OrderAdviceInstructionLogEvent()
    {
        // Starts from an empty event record, so every field reads as null until it is set.
        super(factoryRef.get(), Records.<InstructionBaseOM>newRecord(OrderAdviceInstructionLogEventOM.class));
    }

    /**
    * The creator of the log entry.
    **/
    public String getCreator()
    {
        return __impl().getCreator();
    }

    public void setCreator(final String creator)
    {
        __impl().setCreator(creator);
    }

    /**
    * The type of object that is the subject of the log entry.
    **/
    public ObjectEventTypesEnum getEventType()
    {
        // Maps between the two enum types by constant name. The OM enum and ObjectEventTypesEnum
        // must keep matching names, or reading fails for a value that has no counterpart.
        return

            __impl().getEventType() == null ? null :

            ObjectEventTypesEnum.__valueOf(__impl().getEventType().name());
    }

    /**
     * Uses toString on the script enum, so it must return the constant name; valueOf throws for a
     * name the OM enum lacks. Null clears the field.
     */
    public void setEventType(final ObjectEventTypesEnum event_type)
    {
        __impl().setEventType(

                event_type == null ? null :

                OrderAdviceInstructionLogEventOM.EventTypeEnum.valueOf(event_type.toString()));
    }

    /**
    * The description of the logged event.
    **/
    public String getDescription()
    {
        return __impl().getDescription();
    }

    public void setDescription(final String description)
    {
        __impl().setDescription(description);
    }

    /**
    * The unique identifier of the object that is the subject of the log entry.
    **/
    public Integer getId()
    {
        // An Integer passed through unchanged, so null means unset.
        return __impl().getId();
    }

    public void setId(final Integer id)
    {
        __impl().setId(id);
    }

    /**
    * The source of the log entry.
    **/
    public String getSource()
    {
        return __impl().getSource();
    }

    public void setSource(final String source)
    {
        __impl().setSource(source);
    }

    /**
    * The flag that indicates whether the log entry was recorded automatically if
    * true, or manually if false.
    **/
    public Boolean getSystemEvent()
    {
        // Null is passed through, so an unset flag is neither automatic nor manual.
        return __impl().getSystemEvent();
    }

    public void setSystemEvent(final Boolean system_event)
    {
        __impl().setSystemEvent(system_event);
    }
}

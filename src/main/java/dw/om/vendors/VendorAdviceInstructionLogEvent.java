/*
 * Exposes a VendorAdviceInstructionLogEventOM record to script code as a bean for a logged event.
 * Creator, description, id, source and the system-event flag pass straight through to the record
 * from __impl(). The event type is the one field that changes type: the record holds its own
 * EventTypeEnum, and this class maps it to and from ObjectEventTypesEnum by constant name.
 * Instances come from Factory.ctor or the no-arg constructor.
 */
package dw.om.vendors;

import com.dralelor.api.om.v1.vendors.VendorAdviceInstructionLogEventOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ObjectEventTypesEnum;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "VendorAdviceInstructionLogEvent")
public class VendorAdviceInstructionLogEvent extends InstructionBase<VendorAdviceInstructionLogEventOM, VendorAdviceInstructionLogEvent.Factory> {
	private static final BeanRef< Factory > factoryRef = new BeanRef<>( Factory.class );

    /**
     * Factory for {@link VendorAdviceInstructionLogEvent} Business Objects.
     */
    public static class Factory extends InstructionBase.AbstractFactory<VendorAdviceInstructionLogEvent, VendorAdviceInstructionLogEventOM>
    {

        /**
         * Constructor for a new object.
         *
         * @param iobj The implementation of this object.
         * @return the {@link VendorAdviceInstructionLogEvent} Object.
         */
        @Override
        public VendorAdviceInstructionLogEvent ctor( VendorAdviceInstructionLogEventOM iobj )
        {
            return new VendorAdviceInstructionLogEvent( this, iobj );
        }
    }


    private VendorAdviceInstructionLogEvent( Factory factory, VendorAdviceInstructionLogEventOM iobj )
    {
        super( factory, iobj );
    }

    /**
     * Binds the new object to the Factory bean from factoryRef and a record created by
     * Records.newRecord.
     */
    public VendorAdviceInstructionLogEvent()
    {
        super( factoryRef.get(), Records.newRecord( VendorAdviceInstructionLogEventOM.class ) );
    }

    public String getCreator()
    {
        return __impl().getCreator();
    }

    public void setCreator(String creator)
    {
        __impl().setCreator( creator );
    }

    public ObjectEventTypesEnum getEventType()
    {
        // Maps by name: an OM constant named A becomes ObjectEventTypesEnum.__valueOf("A"); null
        // stays null.
        return __impl().getEventType() == null ? null : ObjectEventTypesEnum.__valueOf( __impl().getEventType().name() );
    }

    public void setEventType(ObjectEventTypesEnum event_type)
    {
        // Relies on event_type.toString() giving the OM constant's exact name; valueOf throws
        // IllegalArgumentException if no OM constant matches.
        __impl().setEventType( event_type == null ? null : com.dralelor.api.om.v1.vendors.VendorAdviceInstructionLogEventOM.EventTypeEnum.valueOf( event_type.toString() ) );
    }

    public String getDescription()
    {
        return __impl().getDescription();
    }

    public void setDescription(String description)
    {
        __impl().setDescription( description );
    }

    /**
     * Boxed Integer, so a null id round-trips as null rather than 0.
     */
    public Integer getId()
    {
        return __impl().getId();
    }

    public void setId(Integer id)
    {
        __impl().setId( id );
    }

    public String getSource()
    {
        return __impl().getSource();
    }

    public void setSource(String source)
    {
        __impl().setSource( source );
    }

    public Boolean getSystemEvent()
    {
        return __impl().getSystemEvent();
    }

    public void setSystemEvent(Boolean system_event)
    {
        __impl().setSystemEvent( system_event );
    }

}

package dw.om.items;

import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ObjectEventTypesEnum;

/**
 * <p>Instruction to log an event on the item advice. </p> 
 */
@OMVersion(name="ItemAdviceInstructionLogEvent", useIf=OMFeatures.OM_SCRIPTAPI_V1)
public class ItemAdviceInstructionLogEvent extends InstructionBase<com.dralelor.api.om.v1.items.ItemAdviceInstructionLogEventOM, ItemAdviceInstructionLogEvent.Factory>
{
    
    /**
     * Factory bean looked up lazily through the container.
     */
    private static final BeanRef<ItemAdviceInstructionLogEvent.Factory> factoryRef = new BeanRef( ItemAdviceInstructionLogEvent.Factory.class);
    
    public static class Factory extends InstructionBase.AbstractFactory< ItemAdviceInstructionLogEvent, com.dralelor.api.om.v1.items.ItemAdviceInstructionLogEventOM>
    {
        
        /**
         * Base factory uses this to wrap event instruction records it receives.
         */
        @Override
        public  ItemAdviceInstructionLogEvent ctor( com.dralelor.api.om.v1.items.ItemAdviceInstructionLogEventOM iobj)
        {
            return new  ItemAdviceInstructionLogEvent( this, iobj);
        }
    }
    
    private ItemAdviceInstructionLogEvent(ItemAdviceInstructionLogEvent.Factory factory, com.dralelor.api.om.v1.items.ItemAdviceInstructionLogEventOM iobj)
    {
        super( factory, iobj);
    }
    public  ItemAdviceInstructionLogEvent()
    {
        // Fresh empty record, so the event type and all other fields start null.
        super( factoryRef.get(), Records.newRecord( com.dralelor.api.om.v1.items.ItemAdviceInstructionLogEventOM.class));
    }
    
    /**
     * <p>Unique customer guid of the user who created this activity.</p> 
     */
    public String getCreator(  )
    {
         return __impl().getCreator();
    }
    
    public  void setCreator( String creator)
    {
        __impl().setCreator(creator);
    }
    
    /**
     * <p>The type of event that occurs on an object.</p> 
     */
    public ObjectEventTypesEnum getEventType(  )
    {
         // Maps the record enum to the script enum by constant name, so both enums must keep
         // matching names or the lookup fails.
         return __impl().getEventType()==null?null:ObjectEventTypesEnum. __valueOf(__impl().getEventType().name());
    }
    
    /**
     * Reverse mapping uses toString, so ObjectEventTypesEnum.toString must return the constant
     * name; valueOf throws on an unknown name.
     */
    public  void setEventType( ObjectEventTypesEnum event_type)
    {
        __impl().setEventType(event_type==null?null:com.dralelor.api.om.v1.items.ItemAdviceInstructionLogEventOM.EventTypeEnum.valueOf( event_type.toString()));
    }
    
    /**
     * <p>Description of the event. For log events, this is a description of the field that was changed. </p> 
     */
    public String getDescription(  )
    {
         return __impl().getDescription();
    }
    
    public  void setDescription( String description)
    {
        __impl().setDescription(description);
    }
    
    /**
     * <p>Id of the field that has changed. </p> 
     */
    public Integer getId(  )
    {
         // Boxed Integer; null means unset rather than zero.
         return __impl().getId();
    }
    
    public  void setId( Integer id)
    {
        __impl().setId(id);
    }
    
    /**
     * <p>Source of the change logged. </p> 
     */
    public String getSource(  )
    {
         return __impl().getSource();
    }
    
    public  void setSource( String source)
    {
        __impl().setSource(source);
    }
    
    /**
     * <p>Indicates if the event is a system event. </p> 
     */
    public Boolean getSystemEvent(  )
    {
         // Boxed Boolean; null is distinct from false.
         return __impl().getSystemEvent();
    }
    
    public  void setSystemEvent( Boolean system_event)
    {
        __impl().setSystemEvent(system_event);
    }
}

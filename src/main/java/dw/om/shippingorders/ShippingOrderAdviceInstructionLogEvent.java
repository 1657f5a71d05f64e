/*
 * Adapts a ShippingOrderAdviceInstructionLogEventOM record for script code as an event log entry
 * of a shipping order advice instruction, under the OM_SCRIPTAPI_V1 feature. The Factory wraps
 * existing records, and the public constructor creates a new one and fetches the Factory through
 * factoryRef. Accessors forward to __impl(). The event type is the only translated field, matched
 * by constant name between dw.om.common.ObjectEventTypesEnum and the record's own EventTypeEnum.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceInstructionLogEventOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

@OMVersion(useIf=OMFeatures.OM_SCRIPTAPI_V1, name="ShippingOrderAdviceInstructionLogEvent")
public class ShippingOrderAdviceInstructionLogEvent extends dw.om.shippingorders.InstructionBase<ShippingOrderAdviceInstructionLogEventOM, ShippingOrderAdviceInstructionLogEvent.Factory>
{
   /**
    * A factory to instantiate {@link ShippingOrderAdviceInstructionLogEvent} objects.
    */
   public static class Factory extends AbstractFactory<ShippingOrderAdviceInstructionLogEvent, ShippingOrderAdviceInstructionLogEventOM>
   {
      /**
       * Wraps an existing record and hands this factory to the new object.
       */
      @Override
      public ShippingOrderAdviceInstructionLogEvent ctor(final ShippingOrderAdviceInstructionLogEventOM iobj)
      {
         return new ShippingOrderAdviceInstructionLogEvent(this, iobj);
      }
   }

   /**
    * Supplies the Factory bean to the public constructor, which receives no factory argument.
    */
   private static final BeanRef<ShippingOrderAdviceInstructionLogEvent.Factory> factoryRef =
      new BeanRef<ShippingOrderAdviceInstructionLogEvent.Factory>(ShippingOrderAdviceInstructionLogEvent.Factory.class);

   private ShippingOrderAdviceInstructionLogEvent(final ShippingOrderAdviceInstructionLogEvent.Factory factory,
      final ShippingOrderAdviceInstructionLogEventOM iobj)
   {
      super(factory, iobj);
   }

   /**
    * Creates a new ShippingOrderAdviceInstructionLogEvent instance.
    */
   public ShippingOrderAdviceInstructionLogEvent()
   {
      // Pairs the Factory bean with a newly created record of the OM type.
      super (factoryRef.get(), Records.newRecord(ShippingOrderAdviceInstructionLogEventOM.class));
   }


   public java.lang.String getCreator()
   {
      return  __impl().getCreator();
   }

   public void setCreator(final java.lang.String creator)
   {
      __impl().setCreator(creator);
   }

   public dw.om.common.ObjectEventTypesEnum getEventType()
   {
      // The record's constant is mapped by its name(): a stored constant named X comes back as
      // ObjectEventTypesEnum.__valueOf("X"), and null maps to null.
      return __impl().getEventType() == null ? null :
         dw.om.common.ObjectEventTypesEnum.__valueOf(__impl().getEventType().name());
   }

   public void setEventType(final dw.om.common.ObjectEventTypesEnum event_type)
   {
      // The reverse mapping uses event_type.toString() as the constant name. Enum.valueOf throws
      // IllegalArgumentException when EventTypeEnum has no constant of that name, so both enums
      // must keep matching names.
      __impl().setEventType(event_type == null ? null :
         com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceInstructionLogEventOM.EventTypeEnum.valueOf(event_type.toString()));
   }

   public java.lang.String getDescription()
   {
      return  __impl().getDescription();
   }

   public void setDescription(final java.lang.String description)
   {
      __impl().setDescription(description);
   }

   public java.lang.Integer getId()
   {
      // Boxed Integer: an unset id may come back as null, so unboxing it to int needs a null check
      // first.
      return  __impl().getId();
   }

   public void setId(final java.lang.Integer id)
   {
      __impl().setId(id);
   }

   public java.lang.String getSource()
   {
      return  __impl().getSource();
   }

   public void setSource(final java.lang.String source)
   {
      __impl().setSource(source);
   }

   public java.lang.Boolean getSystemEvent()
   {
      // May be null as well as true or false, and is returned exactly as stored.
      return __impl().getSystemEvent();
   }

   public void setSystemEvent(final java.lang.Boolean system_event)
   {
      __impl().setSystemEvent(system_event);
   }

}

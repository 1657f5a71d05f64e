/*
 * Wraps a ShippingOrderAdviceInstructionLogActivityOM record so script code under the
 * OM_SCRIPTAPI_V1 feature can read and write a logged activity of a shipping order advice
 * instruction. Instances come either from the Factory, which wraps a record that already exists,
 * or from the public constructor, which creates a new record and fetches the Factory bean through
 * factoryRef. Each accessor forwards to the record returned by __impl(). The two date fields are
 * converted between java.util.Date and Joda DateTime, and all other values pass through unchanged.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceInstructionLogActivityOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

/**
 * The annotation pairs the class with its script name and with the OM_SCRIPTAPI_V1 feature it is
 * used under.
 */
@OMVersion(useIf=OMFeatures.OM_SCRIPTAPI_V1, name="ShippingOrderAdviceInstructionLogActivity")
public class ShippingOrderAdviceInstructionLogActivity extends dw.om.shippingorders.InstructionBase<ShippingOrderAdviceInstructionLogActivityOM, ShippingOrderAdviceInstructionLogActivity.Factory>
{
   /**
    * A factory to instantiate {@link ShippingOrderAdviceInstructionLogActivity} objects.
    */
   public static class Factory extends AbstractFactory<ShippingOrderAdviceInstructionLogActivity, ShippingOrderAdviceInstructionLogActivityOM>
   {
      /**
       * Turns an existing record into a wrapper, passing this factory along so the new object
       * holds the same factory instance.
       */
      @Override
      public ShippingOrderAdviceInstructionLogActivity ctor(final ShippingOrderAdviceInstructionLogActivityOM iobj)
      {
         return new ShippingOrderAdviceInstructionLogActivity(this, iobj);
      }
   }

   /**
    * Looked up as a Spring bean via get(), and used by the public no-argument constructor, which
    * has no factory instance of its own to hand to the superclass.
    */
   private static final BeanRef<ShippingOrderAdviceInstructionLogActivity.Factory> factoryRef =
      new BeanRef<ShippingOrderAdviceInstructionLogActivity.Factory>(ShippingOrderAdviceInstructionLogActivity.Factory.class);

   /**
    * Private, so outside code wraps existing records only through Factory.ctor.
    */
   private ShippingOrderAdviceInstructionLogActivity(final ShippingOrderAdviceInstructionLogActivity.Factory factory,
      final ShippingOrderAdviceInstructionLogActivityOM iobj)
   {
      super(factory, iobj);
   }

   /**
    * Creates a new ShippingOrderAdviceInstructionLogActivity instance.
    */
   public ShippingOrderAdviceInstructionLogActivity()
   {
      // Pairs the Factory bean with a newly created record of the OM type; fields hold that
      // record's initial values until a setter runs.
      super (factoryRef.get(), Records.newRecord(ShippingOrderAdviceInstructionLogActivityOM.class));
   }


   public java.util.Date getDate()
   {
      // Null stays null; otherwise the stored Joda DateTime becomes a java.util.Date for the same
      // instant. The record getter is called twice, once for the check and once for the
      // conversion.
      return __impl().getDate() == null ? null : __impl().getDate().toDate();
   }

   public void setDate(final java.util.Date date)
   {
      // Wraps the Date in a Joda DateTime for the same millisecond instant, in the JVM default
      // time zone; a null argument stores null.
      __impl().setDate(date == null ? null : new org.joda.time.DateTime(date));
   }

   public java.lang.String getCreator()
   {
      // String fields from here on pass to and from the record unchanged, with no null or format
      // check.
      return  __impl().getCreator();
   }

   public void setCreator(final java.lang.String creator)
   {
      __impl().setCreator(creator);
   }

   public java.lang.String getResultCodeGuid()
   {
      return  __impl().getResultCodeGuid();
   }

   public void setResultCodeGuid(final java.lang.String result_code_guid)
   {
      __impl().setResultCodeGuid(result_code_guid);
   }

   public java.lang.String getNotes()
   {
      return  __impl().getNotes();
   }

   public void setNotes(final java.lang.String notes)
   {
      __impl().setNotes(notes);
   }

   public java.lang.String getPrivateNotes()
   {
      return  __impl().getPrivateNotes();
   }

   public void setPrivateNotes(final java.lang.String private_notes)
   {
      __impl().setPrivateNotes(private_notes);
   }

   public java.lang.String getSubject()
   {
      return  __impl().getSubject();
   }

   public void setSubject(final java.lang.String subject)
   {
      __impl().setSubject(subject);
   }

   public java.lang.String getActivityCodeGuid()
   {
      return  __impl().getActivityCodeGuid();
   }

   public void setActivityCodeGuid(final java.lang.String activity_code_guid)
   {
      __impl().setActivityCodeGuid(activity_code_guid);
   }

   public java.util.Date getFollowupDate()
   {
      // Same null-preserving Joda-to-Date conversion as getDate, applied to the follow-up date.
      return __impl().getFollowupDate() == null ? null : __impl().getFollowupDate().toDate();
   }

   public void setFollowupDate(final java.util.Date followup_date)
   {
      // Mirrors setDate: null stores null, and any other value is kept as a Joda DateTime.
      __impl().setFollowupDate(followup_date == null ? null : new org.joda.time.DateTime(followup_date));
   }

}

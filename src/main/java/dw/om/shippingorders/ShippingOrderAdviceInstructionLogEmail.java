/*
 * Exposes a ShippingOrderAdviceInstructionLogEmailOM record to script code as a logged e-mail
 * entry of a shipping order advice instruction, available under the OM_SCRIPTAPI_V1 feature. The
 * nested Factory wraps records that already exist, while the public constructor builds a new
 * record and obtains the Factory bean through factoryRef. Each accessor reads or writes the record
 * from __impl(). Only the date field is converted, between java.util.Date and Joda DateTime; the
 * address, body and flag fields pass through as they are.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceInstructionLogEmailOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

@OMVersion(useIf=OMFeatures.OM_SCRIPTAPI_V1, name="ShippingOrderAdviceInstructionLogEmail")
public class ShippingOrderAdviceInstructionLogEmail extends dw.om.shippingorders.InstructionBase<ShippingOrderAdviceInstructionLogEmailOM, ShippingOrderAdviceInstructionLogEmail.Factory>
{
   /**
    * A factory to instantiate {@link ShippingOrderAdviceInstructionLogEmail} objects.
    */
   public static class Factory extends AbstractFactory<ShippingOrderAdviceInstructionLogEmail, ShippingOrderAdviceInstructionLogEmailOM>
   {
      /**
       * Called with an existing record; the resulting wrapper shares this factory instance instead
       * of looking one up.
       */
      @Override
      public ShippingOrderAdviceInstructionLogEmail ctor(final ShippingOrderAdviceInstructionLogEmailOM iobj)
      {
         return new ShippingOrderAdviceInstructionLogEmail(this, iobj);
      }
   }

   /**
    * Needed only by the public constructor, which must give the superclass a factory but has none
    * passed in.
    */
   private static final BeanRef<ShippingOrderAdviceInstructionLogEmail.Factory> factoryRef =
      new BeanRef<ShippingOrderAdviceInstructionLogEmail.Factory>(ShippingOrderAdviceInstructionLogEmail.Factory.class);

   /**
    * Private, so wrapping an existing record goes through Factory.ctor only.
    */
   private ShippingOrderAdviceInstructionLogEmail(final ShippingOrderAdviceInstructionLogEmail.Factory factory,
      final ShippingOrderAdviceInstructionLogEmailOM iobj)
   {
      super(factory, iobj);
   }

   /**
    * Creates a new ShippingOrderAdviceInstructionLogEmail instance.
    */
   public ShippingOrderAdviceInstructionLogEmail()
   {
      // Pairs the Factory bean with a newly created record of the OM type; fields keep that
      // record's initial values until set.
      super (factoryRef.get(), Records.newRecord(ShippingOrderAdviceInstructionLogEmailOM.class));
   }


   public java.util.Date getDate()
   {
      // Returns null when no date is stored; otherwise converts the Joda DateTime to a
      // java.util.Date for the same instant.
      return __impl().getDate() == null ? null : __impl().getDate().toDate();
   }

   public void setDate(final java.util.Date date)
   {
      // A null argument stores null; any other Date becomes a Joda DateTime in the JVM default
      // zone, keeping its instant.
      __impl().setDate(date == null ? null : new org.joda.time.DateTime(date));
   }

   public java.lang.String getCreator()
   {
      return  __impl().getCreator();
   }

   public void setCreator(final java.lang.String creator)
   {
      __impl().setCreator(creator);
   }

   public java.lang.String getSubject()
   {
      return  __impl().getSubject();
   }

   public void setSubject(final java.lang.String subject)
   {
      __impl().setSubject(subject);
   }

   public java.lang.String getBody()
   {
      return  __impl().getBody();
   }

   public void setBody(final java.lang.String body)
   {
      __impl().setBody(body);
   }

   public java.lang.String getSendFrom()
   {
      return  __impl().getSendFrom();
   }

   public void setSendFrom(final java.lang.String send_from)
   {
      __impl().setSendFrom(send_from);
   }

   public java.lang.String getSendTo()
   {
      // Recipient fields such as this one are kept as single strings; no splitting or address
      // validation happens here.
      return  __impl().getSendTo();
   }

   public void setSendTo(final java.lang.String send_to)
   {
      __impl().setSendTo(send_to);
   }

   public java.lang.String getSendCc()
   {
      return  __impl().getSendCc();
   }

   public void setSendCc(final java.lang.String send_cc)
   {
      __impl().setSendCc(send_cc);
   }

   public java.lang.String getSendBcc()
   {
      return  __impl().getSendBcc();
   }

   public void setSendBcc(final java.lang.String send_bcc)
   {
      __impl().setSendBcc(send_bcc);
   }

   public java.lang.String getReplyTo()
   {
      return  __impl().getReplyTo();
   }

   public void setReplyTo(final java.lang.String reply_to)
   {
      __impl().setReplyTo(reply_to);
   }

   public java.lang.Boolean getIsHtml()
   {
      // Boxed Boolean, so callers must allow for null as well as true and false; unboxing a null
      // result into boolean throws NullPointerException.
      return __impl().getIsHtml();
   }

   public void setIsHtml(final java.lang.Boolean is_html)
   {
      __impl().setIsHtml(is_html);
   }

   public java.lang.String getAttachmentGuid()
   {
      return  __impl().getAttachmentGuid();
   }

   public void setAttachmentGuid(final java.lang.String attachment_guid)
   {
      __impl().setAttachmentGuid(attachment_guid);
   }

   public java.lang.Boolean getSend()
   {
      // Like getIsHtml, this may return null, which is distinct from false.
      return __impl().getSend();
   }

   public void setSend(final java.lang.Boolean send)
   {
      // Stores the flag as given; null is passed through rather than turned into false.
      __impl().setSend(send);
   }

}

/*
 * Exposes a VendorAdviceInstructionLogEmailOM record to script code as a bean describing an email.
 * Its subject, body, sender, recipients, reply-to, HTML flag, attachment GUID and send flag are
 * each forwarded to the record from __impl(). Only the date field is converted, from Joda DateTime
 * to java.util.Date and back, with null kept as null. Instances come from Factory.ctor for an
 * existing record, or from the no-arg constructor, which resolves the Factory bean through
 * factoryRef and starts from a record made by Records.newRecord.
 */
package dw.om.vendors;

import com.dralelor.api.om.v1.vendors.VendorAdviceInstructionLogEmailOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import java.util.Date;

import org.joda.time.DateTime;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "VendorAdviceInstructionLogEmail")
public class VendorAdviceInstructionLogEmail extends InstructionBase<VendorAdviceInstructionLogEmailOM, VendorAdviceInstructionLogEmail.Factory> {
	/**
	 * Used only by the no-arg constructor to bind new instances to the Factory bean.
	 */
	private static final BeanRef< Factory > factoryRef = new BeanRef<>( Factory.class );

    /**
     * Factory for {@link VendorAdviceInstructionLogEmail} Business Objects.
     */
    public static class Factory extends InstructionBase.AbstractFactory<VendorAdviceInstructionLogEmail, VendorAdviceInstructionLogEmailOM>
    {

        /**
         * Constructor for a new object.
         *
         * @param iobj The implementation of this object.
         * @return the {@link VendorAdviceInstructionLogEmail} Object.
         */
        @Override
        public VendorAdviceInstructionLogEmail ctor( VendorAdviceInstructionLogEmailOM iobj )
        {
            return new VendorAdviceInstructionLogEmail( this, iobj );
        }
    }


    private VendorAdviceInstructionLogEmail( Factory factory, VendorAdviceInstructionLogEmailOM iobj )
    {
        super( factory, iobj );
    }

    /**
     * Script-facing constructor; binds to the Factory bean and a newly created record.
     */
    public VendorAdviceInstructionLogEmail()
    {
        super( factoryRef.get(),  Records.newRecord( VendorAdviceInstructionLogEmailOM.class ) );
    }

    public Date getDate()
    {
        // Same conversion as the setter in reverse: null stays null, otherwise the DateTime's
        // instant becomes a Date with equal milliseconds.
        return __impl().getDate() == null ? null : __impl().getDate().toDate();

    }

    public void setDate(Date date)
    {
        __impl().setDate( date == null ? null : new DateTime(date) );
    }

    public String getCreator()
    {
        return __impl().getCreator();
    }

    public void setCreator(String creator)
    {
        __impl().setCreator( creator );
    }

    public String getSubject()
    {
        return __impl().getSubject();
    }

    public void setSubject(String subject)
    {
        __impl().setSubject( subject );
    }

    public String getBody()
    {
        return __impl().getBody();
    }

    public void setBody(String body)
    {
        __impl().setBody( body );
    }

    public String getSendFrom()
    {
        return __impl().getSendFrom();
    }

    public void setSendFrom(String send_from)
    {
        __impl().setSendFrom( send_from );
    }

    /**
     * Address fields are stored as given; no parsing or splitting of multiple recipients happens
     * here.
     */
    public String getSendTo()
    {
        return __impl().getSendTo();
    }

    public void setSendTo(String send_to)
    {
        __impl().setSendTo( send_to );
    }

    public String getSendCc()
    {
        return __impl().getSendCc();
    }

    public void setSendCc(String send_cc)
    {
        __impl().setSendCc( send_cc );
    }

    public String getSendBcc()
    {
        return __impl().getSendBcc();
    }

    public void setSendBcc(String send_bcc)
    {
        __impl().setSendBcc( send_bcc );
    }

    public String getReplyTo()
    {
        return __impl().getReplyTo();
    }

    public void setReplyTo(String reply_to)
    {
        __impl().setReplyTo( reply_to );
    }

    /**
     * Boxed flag, so a value set to null comes back as null rather than false.
     */
    public Boolean getIsHtml()
    {
        return __impl().getIsHtml();
    }

    public void setIsHtml(Boolean is_html)
    {
        __impl().setIsHtml( is_html );
    }

    public String getAttachmentGuid()
    {
        return __impl().getAttachmentGuid();
    }

    public void setAttachmentGuid(String attachment_guid)
    {
        __impl().setAttachmentGuid( attachment_guid );
    }

    /**
     * This class only records the flag on the record; it sends nothing itself.
     */
    public Boolean getSend()
    {
        return __impl().getSend();
    }

    public void setSend(Boolean send)
    {
        __impl().setSend( send );
    }

}

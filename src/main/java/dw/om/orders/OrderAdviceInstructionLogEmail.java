package dw.om.orders;

import com.dralelor.api.om.v1.orders.InstructionBaseOM;
import com.dralelor.api.om.v1.orders.OrderAdviceInstructionLogEmailOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import java.util.Date;

import org.joda.time.DateTime;

/**
* An email sent to a customer or user.
**/
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "OrderAdviceInstructionLogEmail")
public class OrderAdviceInstructionLogEmail extends InstructionBase<OrderAdviceInstructionLogEmailOM, OrderAdviceInstructionLogEmail.Factory>
{
    /**
     * Builds script-facing wrappers around an existing OM record; the superclass calls ctor when
     * it needs a wrapper for a record it already holds.
     */
    public static class Factory extends InstructionBase.AbstractFactory<OrderAdviceInstructionLogEmail, OrderAdviceInstructionLogEmailOM>
    {
        @Override
        public OrderAdviceInstructionLogEmail ctor(final OrderAdviceInstructionLogEmailOM iobj)
        {
            return new OrderAdviceInstructionLogEmail(this, iobj);
        }
    }

    /**
     * Resolved lazily through the bean reference, so the factory is looked up on each get rather
     * than captured when the class loads.
     */
    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

    /**
     * Wraps an existing record instead of creating one, so changes made through this wrapper go to
     * that shared record.
     */
    private OrderAdviceInstructionLogEmail(final Factory factory, final OrderAdviceInstructionLogEmailOM iobj)
    {
        super(factory, iobj);
    }

    /**
    * Creates a new instance of <code>OrderAdviceInstructionLogEmail</code>.
    **/
    public OrderAdviceInstructionLogEmail()
    {
        // Starts from a fresh, empty record of the email type; every field reads as null until it
        // is set.
        super(factoryRef.get(), Records.<InstructionBaseOM>newRecord(OrderAdviceInstructionLogEmailOM.class));
    }

    /**
    * When the email was sent or received.
    **/
    public Date getDate()
    {
        // The record holds a Joda DateTime; a null date stays null instead of being converted, and
        // a set date comes back as a java.util.Date.
        return

            __impl().getDate() == null ? null :

            (__impl().getDate()).toDate();
    }

    /**
     * A null date clears the field; any other Date is stored as a DateTime at the same instant.
     */
    public void setDate(final Date date)
    {
        __impl().setDate(

                date == null ? null :

                new DateTime(date));
    }

    /**
    * The user or customer who created the log entry.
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
    * The email subject.
    **/
    public String getSubject()
    {
        return __impl().getSubject();
    }

    public void setSubject(final String subject)
    {
        __impl().setSubject(subject);
    }

    /**
    * The email message body.
    **/
    public String getBody()
    {
        return __impl().getBody();
    }

    public void setBody(final String body)
    {
        __impl().setBody(body);
    }

    /**
    * The sender's email address.
    **/
    public String getSendFrom()
    {
        // The address fields are plain strings passed through unchanged, with no parsing or format
        // check here.
        return __impl().getSendFrom();
    }

    public void setSendFrom(final String send_from)
    {
        __impl().setSendFrom(send_from);
    }

    /**
    * The recipient's email address.
    **/
    public String getSendTo()
    {
        return __impl().getSendTo();
    }

    public void setSendTo(final String send_to)
    {
        __impl().setSendTo(send_to);
    }

    /**
    * People that the sender has specified receive a carbon copy of the email.
    **/
    public String getSendCc()
    {
        return __impl().getSendCc();
    }

    public void setSendCc(final String send_cc)
    {
        __impl().setSendCc(send_cc);
    }

    /**
    * People that the sender has specified receive a blind carbon copy (BCC) of the
    * email.
    **/
    public String getSendBcc()
    {
        return __impl().getSendBcc();
    }

    public void setSendBcc(final String send_bcc)
    {
        __impl().setSendBcc(send_bcc);
    }

    /**
    * The email addresses that replies are sent to.
    **/
    public String getReplyTo()
    {
        return __impl().getReplyTo();
    }

    public void setReplyTo(final String reply_to)
    {
        __impl().setReplyTo(reply_to);
    }

    /**
    * Flag that determines whether the email should be sent as HTML.
    **/
    public Boolean getIsHtml()
    {
        // A Boolean rather than a boolean, so null means unset and is distinct from false.
        return __impl().getIsHtml();
    }

    public void setIsHtml(final Boolean is_html)
    {
        __impl().setIsHtml(is_html);
    }

    /**
    * Identifier of the attachment of the email.
    **/
    public String getAttachmentGuid()
    {
        return __impl().getAttachmentGuid();
    }

    public void setAttachmentGuid(final String attachment_guid)
    {
        __impl().setAttachmentGuid(attachment_guid);
    }

    /**
    * Flag that indicates whether the email is sent.
    **/
    public Boolean getSend()
    {
        // Null means unset, as with the other Boolean flags in this class.
        return __impl().getSend();
    }

    public void setSend(final Boolean send)
    {
        __impl().setSend(send);
    }
}

/*
 * Wraps an InvoiceAdviceInstructionLogEmailOM record so script code can describe an email entry:
 * date, creator, subject, body, sender, recipients, reply-to, an HTML flag, an attachment guid and
 * a send flag. Nearly every accessor passes its value straight through __impl() to the record.
 * Only the date is converted, between java.util.Date and Joda DateTime, with null kept as null.
 * The nested Factory injects nothing and only builds instances around existing records.
 */
package dw.om.invoices;

import com.dralelor.api.om.v1.invoices.InvoiceAdviceInstructionLogEmailOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import java.util.Date;

import org.joda.time.DateTime;

@OMVersion(name = "InvoiceAdviceInstructionLogEmail", useIf = OMFeatures.OM_SCRIPTAPI_V1)
public class InvoiceAdviceInstructionLogEmail
       extends InstructionBase<InvoiceAdviceInstructionLogEmailOM, InvoiceAdviceInstructionLogEmail.Factory> {

    public static class Factory extends InstructionBase.AbstractFactory<InvoiceAdviceInstructionLogEmail, InvoiceAdviceInstructionLogEmailOM> {

        @Override
        public InvoiceAdviceInstructionLogEmail ctor(InvoiceAdviceInstructionLogEmailOM iobj) {
            return new InvoiceAdviceInstructionLogEmail(this, iobj);
        }

    }

    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
    
    private InvoiceAdviceInstructionLogEmail(Factory factory, InvoiceAdviceInstructionLogEmailOM iobj) {
        super(factory, iobj);
    }

    /**
     * Creates a new record from Records.newRecord and fetches the Factory through the static
     * factoryRef.
     */
    public InvoiceAdviceInstructionLogEmail() {
        super(factoryRef.get(), Records.newRecord(InvoiceAdviceInstructionLogEmailOM.class));
    }

    public Date getDate() { 
        // toDate() returns the stored instant as a Date; the record is read twice, once for the
        // null test.
        return (null == __impl().getDate()) ? null : __impl().getDate().toDate();
    }

    public void setDate(Date date) { 
        // Wraps the Date's instant in a DateTime in the JVM's default zone, so the instant
        // survives a round trip through getDate.
        __impl().setDate((null == date) ? null : new DateTime(date));
    }

    public String getCreator() { 
        return __impl().getCreator();
    }

    public void setCreator(String creator) { 
        __impl().setCreator(creator);
    }

    public String getSubject() { 
        return __impl().getSubject();
    }

    public void setSubject(String subject) { 
        __impl().setSubject(subject);
    }

    public String getBody() { 
        return __impl().getBody();
    }

    public void setBody(String body) { 
        __impl().setBody(body);
    }

    public String getSendFrom() { 
        return __impl().getSendFrom();
    }

    public void setSendFrom(String send_from) { 
        __impl().setSendFrom(send_from);
    }

    public String getSendTo() { 
        return __impl().getSendTo();
    }

    public void setSendTo(String send_to) { 
        __impl().setSendTo(send_to);
    }

    public String getSendCc() { 
        return __impl().getSendCc();
    }

    public void setSendCc(String send_cc) { 
        __impl().setSendCc(send_cc);
    }

    public String getSendBcc() { 
        return __impl().getSendBcc();
    }

    public void setSendBcc(String send_bcc) { 
        __impl().setSendBcc(send_bcc);
    }

    public String getReplyTo() { 
        return __impl().getReplyTo();
    }

    public void setReplyTo(String reply_to) { 
        __impl().setReplyTo(reply_to);
    }

    /**
     * Returns a boxed Boolean as the record holds it, so it can be null; unboxing a null in caller
     * code throws NullPointerException.
     */
    public Boolean getIsHtml() { 
        return __impl().getIsHtml();
    }

    public void setIsHtml(Boolean is_html) { 
        __impl().setIsHtml(is_html);
    }

    public String getAttachmentGuid() { 
        return __impl().getAttachmentGuid();
    }

    public void setAttachmentGuid(String attachment_guid) { 
        __impl().setAttachmentGuid(attachment_guid);
    }

    /**
     * Also boxed, so null is a third value, distinct from true and false, that callers must
     * handle.
     */
    public Boolean getSend() { 
        return __impl().getSend();
    }

    public void setSend(Boolean send) { 
        __impl().setSend(send);
    }

}

/*
 * Holds an email entry for a customer log on a CustomerAdviceInstructionLogEmailOM record and
 * exposes it to scripts as an instruction when OM_SCRIPTAPI_V1 is active. Factory.ctor wraps a
 * record it is given, and the public constructor passes the factory bean from factoryRef together
 * with a fresh record. Sender, recipients, copies, reply-to, subject, body and attachment GUID are
 * strings passed through unchanged. The HTML and send flags are nullable Booleans. Only the date
 * is converted, between java.util.Date and Joda DateTime.
 */
package dw.om.customers;

import com.dralelor.api.om.v1.customers.CustomerAdviceInstructionLogEmailOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import java.util.Date;

import org.joda.time.DateTime;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "CustomerAdviceInstructionLogEmail")
public class CustomerAdviceInstructionLogEmail extends InstructionBase<CustomerAdviceInstructionLogEmailOM, CustomerAdviceInstructionLogEmail.Factory> {
    
    /**
     * Only the no-argument constructor reads this reference, and the Factory has no injected
     * fields to expose.
     */
    private static final BeanRef<CustomerAdviceInstructionLogEmail.Factory> factoryRef = new BeanRef(CustomerAdviceInstructionLogEmail.Factory.class);
    
    public static class Factory extends AbstractFactory<CustomerAdviceInstructionLogEmail, CustomerAdviceInstructionLogEmailOM> {

        @Override
        public CustomerAdviceInstructionLogEmail ctor(CustomerAdviceInstructionLogEmailOM iobj) {
            return new CustomerAdviceInstructionLogEmail(this, iobj);
        }
    }

    private CustomerAdviceInstructionLogEmail(CustomerAdviceInstructionLogEmail.Factory factory, CustomerAdviceInstructionLogEmailOM iobj) {
        super(factory, iobj);
    }

    public CustomerAdviceInstructionLogEmail() {
        super(factoryRef.get(), Records.newRecord(CustomerAdviceInstructionLogEmailOM.class));
    }// default constructor

    public Date getDate() {
        // Null in the record gives null; otherwise toDate turns the Joda DateTime into a
        // java.util.Date of the same instant.
        return __impl().getDate() == null ? null : __impl().getDate().toDate();
    }

    public void setDate(final Date date) {
        // Wrapping with new DateTime keeps the instant and uses the default time zone; null clears
        // the stored date.
        __impl().setDate(date == null ? null : new DateTime(date));
    }

    public String getCreator() {
        return __impl().getCreator();
    }

    public void setCreator(final String creator) {
        __impl().setCreator(creator);
    }

    public String getSubject() {
        return __impl().getSubject();
    }

    public void setSubject(final String subject) {
        __impl().setSubject(subject);
    }

    public String getBody() {
        return __impl().getBody();
    }

    public void setBody(final String body) {
        __impl().setBody(body);
    }

    public String getSendFrom() {
        return __impl().getSendFrom();
    }

    public void setSendFrom(final String send_from) {
        __impl().setSendFrom(send_from);
    }

    public String getSendTo() {
        return __impl().getSendTo();
    }

    public void setSendTo(final String send_to) {
        __impl().setSendTo(send_to);
    }

    public String getSendCc() {
        return __impl().getSendCc();
    }

    public void setSendCc(final String send_cc) {
        __impl().setSendCc(send_cc);
    }

    public String getSendBcc() {
        return __impl().getSendBcc();
    }

    public void setSendBcc(final String send_bcc) {
        __impl().setSendBcc(send_bcc);
    }

    public String getReplyTo() {
        return __impl().getReplyTo();
    }

    public void setReplyTo(final String reply_to) {
        __impl().setReplyTo(reply_to);
    }

    public Boolean getIsHtml() {
        // The type is Boolean rather than boolean, so an unset flag reads as null, and unboxing it
        // without a check throws NullPointerException.
        return __impl().getIsHtml();
    }

    public void setIsHtml(final Boolean is_html) {
        __impl().setIsHtml(is_html);
    }

    public String getAttachmentGuid() {
        return __impl().getAttachmentGuid();
    }

    public void setAttachmentGuid(final String attachment_guid) {
        __impl().setAttachmentGuid(attachment_guid);
    }

    public Boolean getSend() {
        // This is also a nullable Boolean stored as given; this class only records the flag and
        // sends nothing itself.
        return __impl().getSend();
    }

    public void setSend(final Boolean send) {
        __impl().setSend(send);
    }
}

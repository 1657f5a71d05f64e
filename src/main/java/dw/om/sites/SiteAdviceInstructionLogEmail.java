/*
 * Adapts a SiteAdviceInstructionLogEmailOM record for script use, adding to InstructionBase the
 * creator, subject, body, send-from, send-to, cc, bcc, reply-to, HTML flag, attachment GUID and
 * send flag of an email log entry. Each accessor reads or writes the record returned by __impl().
 * Only the date is converted, between java.util.Date and Joda DateTime, with null kept as null.
 * Factory.ctor wraps an existing record, while the public constructor builds a new one.
 */
package dw.om.sites;

import com.dralelor.api.om.v1.sites.SiteAdviceInstructionLogEmailOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import java.util.Date;

import org.joda.time.DateTime;

/**
* SiteAdviceInstructionLogEmail Adapter class
*/
@OMVersion(
	useIf = OMFeatures.OM_SCRIPTAPI_V1,
	name = "SiteAdviceInstructionLogEmail"
)
public class SiteAdviceInstructionLogEmail extends InstructionBase<SiteAdviceInstructionLogEmailOM, SiteAdviceInstructionLogEmail.Factory> {

	/**
	* This reference is used by the @link BeanRef system to locate an instance of the factory class.
	*/
	private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

	/**
	* Standard factory class for an Adapter.
	*/
	public static class Factory extends InstructionBase.AbstractFactory<SiteAdviceInstructionLogEmail, SiteAdviceInstructionLogEmailOM> {

		@Override
		public SiteAdviceInstructionLogEmail ctor(SiteAdviceInstructionLogEmailOM iobj) {
			// Passes the caller's record to the private constructor unchanged, so the adapter and
			// that record share state.
			return new SiteAdviceInstructionLogEmail(this, iobj);
		}
	}

	/**
	 * Internal construction.  Adapter to existing generated POJO Object.
	 */
	private SiteAdviceInstructionLogEmail(Factory factory, final SiteAdviceInstructionLogEmailOM iobj) {
		super(factory, iobj);
	}

	/**
	* Public constructor builds the underlying store.
	*/
	public SiteAdviceInstructionLogEmail() {
		// The Factory comes from factoryRef and the record is created fresh by Records.newRecord.
		super(factoryRef.get(), Records.newRecord(SiteAdviceInstructionLogEmailOM.class));
	}


	public Date getDate() {
		// Returns null when the record has no date; otherwise toDate() gives a java.util.Date for
		// the same instant.
		return(__impl().getDate() == null ? null : __impl().getDate().toDate());
	}

	public void setDate(Date date) {
		// new DateTime(Date) keeps the millisecond instant in the JVM default time zone; a null
		// date is stored as null.
		__impl().setDate(date == null ? null : new DateTime(date));
	}

	public String getCreator() {
		return(__impl().getCreator());
	}

	public void setCreator(String creator) {
		__impl().setCreator(creator);
	}

	public String getSubject() {
		return(__impl().getSubject());
	}

	public void setSubject(String subject) {
		__impl().setSubject(subject);
	}

	public String getBody() {
		return(__impl().getBody());
	}

	public void setBody(String body) {
		__impl().setBody(body);
	}

	public String getSendFrom() {
		return(__impl().getSendFrom());
	}

	public void setSendFrom(String send_from) {
		__impl().setSendFrom(send_from);
	}

	public String getSendTo() {
		return(__impl().getSendTo());
	}

	/**
	 * The to, cc and bcc values are stored exactly as passed; the adapter does no splitting,
	 * trimming or validation of these strings.
	 */
	public void setSendTo(String send_to) {
		__impl().setSendTo(send_to);
	}

	public String getSendCc() {
		return(__impl().getSendCc());
	}

	public void setSendCc(String send_cc) {
		__impl().setSendCc(send_cc);
	}

	public String getSendBcc() {
		return(__impl().getSendBcc());
	}

	public void setSendBcc(String send_bcc) {
		__impl().setSendBcc(send_bcc);
	}

	public String getReplyTo() {
		return(__impl().getReplyTo());
	}

	public void setReplyTo(String reply_to) {
		__impl().setReplyTo(reply_to);
	}

	/**
	 * Boolean wrapper, so an unset flag can reach the script as null, which differs from false.
	 */
	public Boolean getIsHtml() {
		return(__impl().getIsHtml());
	}

	public void setIsHtml(Boolean is_html) {
		__impl().setIsHtml(is_html);
	}

	public String getAttachmentGuid() {
		return(__impl().getAttachmentGuid());
	}

	public void setAttachmentGuid(String attachment_guid) {
		__impl().setAttachmentGuid(attachment_guid);
	}

	/**
	 * Only stores the flag on the record; setting it does not send anything from this class.
	 */
	public Boolean getSend() {
		return(__impl().getSend());
	}

	public void setSend(Boolean send) {
		__impl().setSend(send);
	}
}

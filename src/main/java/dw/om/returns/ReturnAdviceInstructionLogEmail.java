/*
 * Exposes a ReturnAdviceInstructionLogEmailOM record to scripts as an InstructionBase subclass
 * describing an email log entry: date, creator, subject, body, sender, recipients, reply-to, HTML
 * flag, attachment GUID and send flag. Every accessor reads or writes the record through __impl()
 * with no checks, so addresses and body text are stored exactly as given. The date is the only
 * property that changes type, moving between java.util.Date and Joda DateTime. Factory.ctor wraps
 * an existing record, and the no-arg constructor builds a new one.
 */
package dw.om.returns;

import com.dralelor.component.transaction.ocintegration.om.OMVersion;

@OMVersion(useIf = { com.dralelor.component.transaction.ocintegration.om.OMFeatures.OM_SCRIPTAPI_V1}, name = "ReturnAdviceInstructionLogEmail" )
public	class	ReturnAdviceInstructionLogEmail	extends InstructionBase<com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogEmailOM, ReturnAdviceInstructionLogEmail.Factory> {
	public static class Factory extends InstructionBase.AbstractFactory<ReturnAdviceInstructionLogEmail, com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogEmailOM> {
		@Override
		public ReturnAdviceInstructionLogEmail ctor(com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogEmailOM iobj) {
			return new ReturnAdviceInstructionLogEmail(this, iobj);
		}

	}

	private static final com.dralelor.kernel.spring.BeanRef<Factory>  factoryRef = new com.dralelor.kernel.spring.BeanRef<Factory>( Factory.class );

	private ReturnAdviceInstructionLogEmail(ReturnAdviceInstructionLogEmail.Factory factory, com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogEmailOM iobj) {
		super(factory, iobj);
	}

	// Fetches the Factory bean from factoryRef and a new ReturnAdviceInstructionLogEmailOM record,
	// so script code can create an email entry without already holding a record.
	public ReturnAdviceInstructionLogEmail() {
		super(ReturnAdviceInstructionLogEmail.factoryRef.get(), com.dralelor.core.transport.data.Records.newRecord(com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogEmailOM.class));
	}

	public java.util.Date getDate() {
		// An unset date returns null instead of calling toDate on null.
		return this.__impl().getDate()==null?null:this.__impl().getDate().toDate();
	}

	public void setDate(java.util.Date date) {
		// new DateTime(date) keeps the instant but attaches the JVM default zone, so a Date of 0
		// ms is stored as the epoch instant in that zone.
		this.__impl().setDate(date==null?null:new org.joda.time.DateTime(date));
	}

	public String getCreator() {
		return this.__impl().getCreator();
	}

	public void setCreator(String creator) {
		this.__impl().setCreator(creator);
	}

	public String getSubject() {
		return this.__impl().getSubject();
	}

	public void setSubject(String subject) {
		this.__impl().setSubject(subject);
	}

	public String getBody() {
		return this.__impl().getBody();
	}

	public void setBody(String body) {
		this.__impl().setBody(body);
	}

	public String getSendFrom() {
		return this.__impl().getSendFrom();
	}

	public void setSendFrom(String send_from) {
		this.__impl().setSendFrom(send_from);
	}

	public String getSendTo() {
		return this.__impl().getSendTo();
	}

	public void setSendTo(String send_to) {
		this.__impl().setSendTo(send_to);
	}

	public String getSendCc() {
		return this.__impl().getSendCc();
	}

	public void setSendCc(String send_cc) {
		this.__impl().setSendCc(send_cc);
	}

	public String getSendBcc() {
		return this.__impl().getSendBcc();
	}

	public void setSendBcc(String send_bcc) {
		this.__impl().setSendBcc(send_bcc);
	}

	public String getReplyTo() {
		return this.__impl().getReplyTo();
	}

	public void setReplyTo(String reply_to) {
		this.__impl().setReplyTo(reply_to);
	}

	// This is a boxed Boolean, so null passes through as a third state, distinct from true and
	// false; the same holds for getSend.
	public Boolean getIsHtml() {
		return this.__impl().getIsHtml();
	}

	public void setIsHtml(Boolean is_html) {
		this.__impl().setIsHtml(is_html);
	}

	public String getAttachmentGuid() {
		return this.__impl().getAttachmentGuid();
	}

	public void setAttachmentGuid(String attachment_guid) {
		this.__impl().setAttachmentGuid(attachment_guid);
	}

	public Boolean getSend() {
		return this.__impl().getSend();
	}

	public void setSend(Boolean send) {
		this.__impl().setSend(send);
	}

}

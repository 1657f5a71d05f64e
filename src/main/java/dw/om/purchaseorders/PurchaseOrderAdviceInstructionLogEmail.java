package dw.om.purchaseorders;

import com.dralelor.api.om.v1.purchaseorders.PurchaseOrderAdviceInstructionLogEmailOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

/**
 * Script-facing wrapper over a PurchaseOrderAdviceInstructionLogEmailOM record; apart from the
 * date, all fields pass straight through to the record without conversion or validation.
 */
@SuppressWarnings("all")
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name="PurchaseOrderAdviceInstructionLogEmail")
public class PurchaseOrderAdviceInstructionLogEmail
	extends dw.om.purchaseorders.InstructionBase<
		PurchaseOrderAdviceInstructionLogEmailOM,
		PurchaseOrderAdviceInstructionLogEmail.Factory>
{
	
	public static class Factory
		extends InstructionBase.AbstractFactory<
			PurchaseOrderAdviceInstructionLogEmail,
			PurchaseOrderAdviceInstructionLogEmailOM> {

		@Override
		public PurchaseOrderAdviceInstructionLogEmail ctor(
			PurchaseOrderAdviceInstructionLogEmailOM iobj
		)
		{
			return new PurchaseOrderAdviceInstructionLogEmail(this, iobj);
		}

	}
	private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
	
	private PurchaseOrderAdviceInstructionLogEmail(
		Factory factory,
		PurchaseOrderAdviceInstructionLogEmailOM iobj
	)
	{
		super(factory, iobj);
	}
	
	/**
	 * Creates a new transfer instance.
	 */
	public PurchaseOrderAdviceInstructionLogEmail()
	{
		// Backs the instance with an empty record, so string fields start as null and the Boolean
		// flags start as null rather than false.
		super(
			factoryRef.get(),
			Records.newRecord(PurchaseOrderAdviceInstructionLogEmailOM.class));
	}
	
	/**
	 * Date of the email
	 */
	public java.util.Date getDate(
	)
	{
		// Each read builds a new java.util.Date from the stored Joda DateTime; an unset date reads
		// as null.
		return __impl().getDate() == null ? null
			: __impl().getDate().toDate();
	}
	
	/**
	 * Date of the email
	 */
	public void setDate(
		java.util.Date date
	)
	{
		// The null check keeps an unset date unset, since the Joda constructor would otherwise
		// treat null as the current instant.
		__impl().setDate(date == null ? null
			: new org.joda.time.DateTime(date));
	}
	
	/**
	 * The creator of the email
	 */
	public java.lang.String getCreator(
	)
	{
		return __impl().getCreator();
	}
	
	/**
	 * The creator of the email
	 */
	public void setCreator(
		java.lang.String creator
	)
	{
		__impl().setCreator(creator);
	}
	
	/**
	 * Subject of the email
	 */
	public java.lang.String getSubject(
	)
	{
		return __impl().getSubject();
	}
	
	/**
	 * Subject of the email
	 */
	public void setSubject(
		java.lang.String subject
	)
	{
		__impl().setSubject(subject);
	}
	
	/**
	 * Body of the email
	 */
	public java.lang.String getBody(
	)
	{
		return __impl().getBody();
	}
	
	/**
	 * Body of the email
	 */
	public void setBody(
		java.lang.String body
	)
	{
		__impl().setBody(body);
	}
	
	/**
	 * Send from of the email
	 */
	public java.lang.String getSendFrom(
	)
	{
		return __impl().getSendFrom();
	}
	
	/**
	 * Send from of the email
	 */
	public void setSendFrom(
		java.lang.String send_from
	)
	{
		__impl().setSendFrom(send_from);
	}
	
	/**
	 * Send to of the email
	 */
	public java.lang.String getSendTo(
	)
	{
		return __impl().getSendTo();
	}
	
	/**
	 * Send to of the email
	 */
	public void setSendTo(
		java.lang.String send_to
	)
	{
		__impl().setSendTo(send_to);
	}
	
	/**
	 * Send cc of the email
	 */
	public java.lang.String getSendCc(
	)
	{
		return __impl().getSendCc();
	}
	
	/**
	 * Send cc of the email
	 */
	public void setSendCc(
		java.lang.String send_cc
	)
	{
		__impl().setSendCc(send_cc);
	}
	
	/**
	 * Send bcc of the email
	 */
	public java.lang.String getSendBcc(
	)
	{
		return __impl().getSendBcc();
	}
	
	/**
	 * Send bcc of the email
	 */
	public void setSendBcc(
		java.lang.String send_bcc
	)
	{
		__impl().setSendBcc(send_bcc);
	}
	
	/**
	 * Reply to of the email
	 */
	public java.lang.String getReplyTo(
	)
	{
		return __impl().getReplyTo();
	}
	
	/**
	 * Reply to of the email
	 */
	public void setReplyTo(
		java.lang.String reply_to
	)
	{
		__impl().setReplyTo(reply_to);
	}
	
	/**
	 * Indicator if Html email
	 */
	public java.lang.Boolean getIsHtml(
	)
	{
		// Boxed Boolean: null means the flag was never set and must be handled apart from false by
		// callers that unbox it.
		return __impl().getIsHtml();
	}
	
	/**
	 * Indicator if Html email
	 */
	public void setIsHtml(
		java.lang.Boolean is_html
	)
	{
		__impl().setIsHtml(is_html);
	}
	
	/**
	 * Attachment guid of the email
	 */
	public java.lang.String getAttachmentGuid(
	)
	{
		return __impl().getAttachmentGuid();
	}
	
	/**
	 * Attachment guid of the email
	 */
	public void setAttachmentGuid(
		java.lang.String attachment_guid
	)
	{
		__impl().setAttachmentGuid(attachment_guid);
	}
	
	/**
	 * Indicator if send the email
	 */
	public java.lang.Boolean getSend(
	)
	{
		// Boxed Boolean like getIsHtml; unboxing a null result throws NullPointerException.
		return __impl().getSend();
	}
	
	/**
	 * Indicator if send the email
	 */
	public void setSend(
		java.lang.Boolean send
	)
	{
		__impl().setSend(send);
	}
	
}

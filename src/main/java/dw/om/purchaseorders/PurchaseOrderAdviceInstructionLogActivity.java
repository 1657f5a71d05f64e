package dw.om.purchaseorders;

import com.dralelor.api.om.v1.purchaseorders.PurchaseOrderAdviceInstructionLogActivityOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

/**
 * Script-facing wrapper over a PurchaseOrderAdviceInstructionLogActivityOM record; the two date
 * fields are converted between java.util.Date and Joda DateTime on every access.
 */
@SuppressWarnings("all")
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name="PurchaseOrderAdviceInstructionLogActivity")
public class PurchaseOrderAdviceInstructionLogActivity
	extends dw.om.purchaseorders.InstructionBase<
		PurchaseOrderAdviceInstructionLogActivityOM,
		PurchaseOrderAdviceInstructionLogActivity.Factory>
{
	
	public static class Factory
		extends InstructionBase.AbstractFactory<
			PurchaseOrderAdviceInstructionLogActivity,
			PurchaseOrderAdviceInstructionLogActivityOM> {

		@Override
		public PurchaseOrderAdviceInstructionLogActivity ctor(
			PurchaseOrderAdviceInstructionLogActivityOM iobj
		)
		{
			return new PurchaseOrderAdviceInstructionLogActivity(this, iobj);
		}

	}
	private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
	
	private PurchaseOrderAdviceInstructionLogActivity(
		Factory factory,
		PurchaseOrderAdviceInstructionLogActivityOM iobj
	)
	{
		super(factory, iobj);
	}
	
	/**
	 * Creates a new transfer instance.
	 */
	public PurchaseOrderAdviceInstructionLogActivity()
	{
		// The public constructor fetches the factory bean from the Spring context and backs the
		// object with a fresh empty record.
		super(
			factoryRef.get(),
			Records.newRecord(PurchaseOrderAdviceInstructionLogActivityOM.class));
	}
	
	/**
	 * Date of the activity
	 */
	public java.util.Date getDate(
	)
	{
		// The record holds a Joda DateTime; each read converts it to a new java.util.Date, so
		// mutating the returned Date does not change the stored value. Null stays null.
		return __impl().getDate() == null ? null
			: __impl().getDate().toDate();
	}
	
	/**
	 * Date of the activity
	 */
	public void setDate(
		java.util.Date date
	)
	{
		// Converts to Joda DateTime at the same instant in the default time zone; null clears the
		// field instead of being passed to the DateTime constructor, which would read it as now.
		__impl().setDate(date == null ? null
			: new org.joda.time.DateTime(date));
	}
	
	/**
	 * The creator of the activity
	 */
	public java.lang.String getCreator(
	)
	{
		return __impl().getCreator();
	}
	
	/**
	 * The creator of the activity
	 */
	public void setCreator(
		java.lang.String creator
	)
	{
		__impl().setCreator(creator);
	}
	
	/**
	 * The result code guid of the activity
	 */
	public java.lang.String getResultCodeGuid(
	)
	{
		return __impl().getResultCodeGuid();
	}
	
	/**
	 * The result code guid of the activity
	 */
	public void setResultCodeGuid(
		java.lang.String result_code_guid
	)
	{
		__impl().setResultCodeGuid(result_code_guid);
	}
	
	/**
	 * Notes of the activity
	 */
	public java.lang.String getNotes(
	)
	{
		return __impl().getNotes();
	}
	
	/**
	 * Notes of the activity
	 */
	public void setNotes(
		java.lang.String notes
	)
	{
		__impl().setNotes(notes);
	}
	
	/**
	 * Private notes of the activity
	 */
	public java.lang.String getPrivateNotes(
	)
	{
		return __impl().getPrivateNotes();
	}
	
	/**
	 * Private notes of the activity
	 */
	public void setPrivateNotes(
		java.lang.String private_notes
	)
	{
		__impl().setPrivateNotes(private_notes);
	}
	
	/**
	 * Subject of the activity
	 */
	public java.lang.String getSubject(
	)
	{
		return __impl().getSubject();
	}
	
	/**
	 * Subject of the activity
	 */
	public void setSubject(
		java.lang.String subject
	)
	{
		__impl().setSubject(subject);
	}
	
	/**
	 * The activity code guid of the activity
	 */
	public java.lang.String getActivityCodeGuid(
	)
	{
		return __impl().getActivityCodeGuid();
	}
	
	/**
	 * The activity code guid of the activity
	 */
	public void setActivityCodeGuid(
		java.lang.String activity_code_guid
	)
	{
		__impl().setActivityCodeGuid(activity_code_guid);
	}
	
	/**
	 * The followup date of the activity
	 */
	public java.util.Date getFollowupDate(
	)
	{
		// Same null-preserving conversion as getDate; a missing follow-up date reads as null, not
		// as the current time.
		return __impl().getFollowupDate() == null ? null
			: __impl().getFollowupDate().toDate();
	}
	
	/**
	 * The followup date of the activity
	 */
	public void setFollowupDate(
		java.util.Date followup_date
	)
	{
		// Null is checked first because new DateTime(null) would store the current time rather
		// than leave the follow-up date unset.
		__impl().setFollowupDate(followup_date == null ? null
			: new org.joda.time.DateTime(followup_date));
	}
	
}

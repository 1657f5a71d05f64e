/*
 * Exposes a ReturnAdviceInstructionLogActivityOM record to scripts as an InstructionBase subclass
 * carrying activity log data: date, creator, result and activity code GUIDs, notes, private notes,
 * subject and follow-up date. String properties pass straight through __impl(). The two date
 * properties convert between java.util.Date on the script side and Joda DateTime on the record.
 * Factory.ctor wraps an existing record, while the public constructor creates a new record and
 * obtains the Factory bean through factoryRef.
 */
package dw.om.returns;

import com.dralelor.component.transaction.ocintegration.om.OMVersion;

@OMVersion(useIf = { com.dralelor.component.transaction.ocintegration.om.OMFeatures.OM_SCRIPTAPI_V1}, name = "ReturnAdviceInstructionLogActivity" )
public	class	ReturnAdviceInstructionLogActivity	extends InstructionBase<com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogActivityOM, ReturnAdviceInstructionLogActivity.Factory> {
	public static class Factory extends InstructionBase.AbstractFactory<ReturnAdviceInstructionLogActivity, com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogActivityOM> {
		@Override
		public ReturnAdviceInstructionLogActivity ctor(com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogActivityOM iobj) {
			return new ReturnAdviceInstructionLogActivity(this, iobj);
		}

	}

	private static final com.dralelor.kernel.spring.BeanRef<Factory>  factoryRef = new com.dralelor.kernel.spring.BeanRef<Factory>( Factory.class );

	private ReturnAdviceInstructionLogActivity(ReturnAdviceInstructionLogActivity.Factory factory, com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogActivityOM iobj) {
		super(factory, iobj);
	}

	public ReturnAdviceInstructionLogActivity() {
		super(ReturnAdviceInstructionLogActivity.factoryRef.get(), com.dralelor.core.transport.data.Records.newRecord(com.dralelor.api.om.v1.returns.ReturnAdviceInstructionLogActivityOM.class));
	}

	public java.util.Date getDate() {
		// A null date on the record stays null. Otherwise toDate returns a Date for the same
		// instant, so a DateTime 1000 ms after the epoch comes back as new Date(1000).
		return this.__impl().getDate()==null?null:this.__impl().getDate().toDate();
	}

	public void setDate(java.util.Date date) {
		// new DateTime(date) keeps the millisecond instant and attaches the JVM default time zone.
		// The instant round-trips through getDate unchanged; only the zone is chosen here.
		this.__impl().setDate(date==null?null:new org.joda.time.DateTime(date));
	}

	public String getCreator() {
		return this.__impl().getCreator();
	}

	public void setCreator(String creator) {
		this.__impl().setCreator(creator);
	}

	public String getResultCodeGuid() {
		return this.__impl().getResultCodeGuid();
	}

	public void setResultCodeGuid(String result_code_guid) {
		this.__impl().setResultCodeGuid(result_code_guid);
	}

	public String getNotes() {
		return this.__impl().getNotes();
	}

	public void setNotes(String notes) {
		this.__impl().setNotes(notes);
	}

	public String getPrivateNotes() {
		return this.__impl().getPrivateNotes();
	}

	public void setPrivateNotes(String private_notes) {
		this.__impl().setPrivateNotes(private_notes);
	}

	public String getSubject() {
		return this.__impl().getSubject();
	}

	public void setSubject(String subject) {
		this.__impl().setSubject(subject);
	}

	public String getActivityCodeGuid() {
		return this.__impl().getActivityCodeGuid();
	}

	public void setActivityCodeGuid(String activity_code_guid) {
		this.__impl().setActivityCodeGuid(activity_code_guid);
	}

	public java.util.Date getFollowupDate() {
		return this.__impl().getFollowupDate()==null?null:this.__impl().getFollowupDate().toDate();
	}

	public void setFollowupDate(java.util.Date followup_date) {
		// Applies the same null-preserving Date-to-DateTime conversion as setDate, here to the
		// follow-up date.
		this.__impl().setFollowupDate(followup_date==null?null:new org.joda.time.DateTime(followup_date));
	}

}

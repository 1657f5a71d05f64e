/*
 * Adapts a SiteAdviceInstructionLogActivityOM record for script use, adding to InstructionBase the
 * activity fields creator, result and activity code GUIDs, notes, private notes, subject and two
 * dates. Most accessors pass values straight to and from the record returned by __impl(). The two
 * date accessor pairs convert between java.util.Date on the script side and Joda DateTime in the
 * record, mapping null to null in both directions. Adapters are made either by Factory.ctor around
 * an existing record or by the public constructor around a new one.
 */
package dw.om.sites;

import com.dralelor.api.om.v1.sites.SiteAdviceInstructionLogActivityOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import java.util.Date;

import org.joda.time.DateTime;

/**
* SiteAdviceInstructionLogActivity Adapter class
*/
@OMVersion(
	useIf = OMFeatures.OM_SCRIPTAPI_V1,
	name = "SiteAdviceInstructionLogActivity"
)
public class SiteAdviceInstructionLogActivity extends InstructionBase<SiteAdviceInstructionLogActivityOM, SiteAdviceInstructionLogActivity.Factory> {

	/**
	* This reference is used by the @link BeanRef system to locate an instance of the factory class.
	*/
	private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

	/**
	* Standard factory class for an Adapter.
	*/
	public static class Factory extends InstructionBase.AbstractFactory<SiteAdviceInstructionLogActivity, SiteAdviceInstructionLogActivityOM> {

		@Override
		public SiteAdviceInstructionLogActivity ctor(SiteAdviceInstructionLogActivityOM iobj) {
			// Wraps the given record rather than creating one, so changes made through the adapter
			// land in that record.
			return new SiteAdviceInstructionLogActivity(this, iobj);
		}
	}

	/**
	 * Internal construction.  Adapter to existing generated POJO Object.
	 */
	private SiteAdviceInstructionLogActivity(Factory factory, final SiteAdviceInstructionLogActivityOM iobj) {
		super(factory, iobj);
	}

	/**
	* Public constructor builds the underlying store.
	*/
	public SiteAdviceInstructionLogActivity() {
		// Creates a new empty record through Records.newRecord and gets the Factory from
		// factoryRef, since no factory is passed in.
		super(factoryRef.get(), Records.newRecord(SiteAdviceInstructionLogActivityOM.class));
	}


	public Date getDate() {
		// Calls getDate() twice, once for the null check and once for the conversion; toDate()
		// returns a java.util.Date for the same instant.
		return(__impl().getDate() == null ? null : __impl().getDate().toDate());
	}

	public void setDate(Date date) {
		// new DateTime(Date) keeps the date's millisecond instant and uses the JVM default time
		// zone; null is stored as null instead of being converted.
		__impl().setDate(date == null ? null : new DateTime(date));
	}

	public String getCreator() {
		return(__impl().getCreator());
	}

	public void setCreator(String creator) {
		__impl().setCreator(creator);
	}

	public String getResultCodeGuid() {
		return(__impl().getResultCodeGuid());
	}

	public void setResultCodeGuid(String result_code_guid) {
		__impl().setResultCodeGuid(result_code_guid);
	}

	public String getNotes() {
		return(__impl().getNotes());
	}

	public void setNotes(String notes) {
		__impl().setNotes(notes);
	}

	public String getPrivateNotes() {
		return(__impl().getPrivateNotes());
	}

	public void setPrivateNotes(String private_notes) {
		__impl().setPrivateNotes(private_notes);
	}

	public String getSubject() {
		return(__impl().getSubject());
	}

	public void setSubject(String subject) {
		__impl().setSubject(subject);
	}

	public String getActivityCodeGuid() {
		return(__impl().getActivityCodeGuid());
	}

	public void setActivityCodeGuid(String activity_code_guid) {
		__impl().setActivityCodeGuid(activity_code_guid);
	}

	public Date getFollowupDate() {
		// Same null-safe DateTime to Date conversion as getDate, applied to the follow-up date.
		return(__impl().getFollowupDate() == null ? null : __impl().getFollowupDate().toDate());
	}

	public void setFollowupDate(Date followup_date) {
		// Same conversion as setDate: the instant is kept and null passes through as null.
		__impl().setFollowupDate(followup_date == null ? null : new DateTime(followup_date));
	}
}

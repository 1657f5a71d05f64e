/*
 * Carries the fields of a logged customer activity on a CustomerAdviceInstructionLogActivityOM
 * record: dates, creator, subject, notes, private notes, and the activity and result code GUIDs.
 * The record is exposed to scripts as an instruction under OM_SCRIPTAPI_V1. Its Factory has no
 * injected collaborators and only wraps records in ctor, while the public constructor wraps a new
 * record. String fields pass straight through. The two date fields convert between java.util.Date
 * for callers and Joda DateTime in the record, and null stays null in both directions.
 */
package dw.om.customers;

import com.dralelor.api.om.v1.customers.CustomerAdviceInstructionLogActivityOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import java.util.Date;

import org.joda.time.DateTime;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "CustomerAdviceInstructionLogActivity")
public class CustomerAdviceInstructionLogActivity extends InstructionBase<CustomerAdviceInstructionLogActivityOM, CustomerAdviceInstructionLogActivity.Factory> {
    
    /**
     * Read only by the no-argument constructor to obtain the Factory bean, since no accessor here
     * needs a nested factory.
     */
    private static final BeanRef<CustomerAdviceInstructionLogActivity.Factory> factoryRef = new BeanRef(CustomerAdviceInstructionLogActivity.Factory.class);
    
    public static class Factory extends AbstractFactory<CustomerAdviceInstructionLogActivity, CustomerAdviceInstructionLogActivityOM> {

        @Override
        public CustomerAdviceInstructionLogActivity ctor(CustomerAdviceInstructionLogActivityOM iobj) {
            return new CustomerAdviceInstructionLogActivity(this, iobj);
        }
    }

    private CustomerAdviceInstructionLogActivity(CustomerAdviceInstructionLogActivity.Factory factory, CustomerAdviceInstructionLogActivityOM iobj) {
        super(factory, iobj);
    }

    public CustomerAdviceInstructionLogActivity() {
        super(factoryRef.get(), Records.newRecord(CustomerAdviceInstructionLogActivityOM.class));
    }// default constructor

    public Date getDate() {
        // The record's DateTime is read twice, once for the null check and once for toDate, which
        // yields a java.util.Date of the same instant.
        return __impl().getDate() == null ? null : __impl().getDate().toDate();
    }

    public void setDate(final Date date) {
        // new DateTime(date) keeps the instant and attaches the JVM default time zone; a null date
        // clears the field instead of throwing.
        __impl().setDate(date == null ? null : new DateTime(date));
    }

    public String getCreator() {
        return __impl().getCreator();
    }

    public void setCreator(final String creator) {
        __impl().setCreator(creator);
    }

    public String getResultCodeGuid() {
        return __impl().getResultCodeGuid();
    }

    public void setResultCodeGuid(final String result_code_guid) {
        __impl().setResultCodeGuid(result_code_guid);
    }

    public String getNotes() {
        return __impl().getNotes();
    }

    public void setNotes(final String notes) {
        __impl().setNotes(notes);
    }

    public String getPrivateNotes() {
        return __impl().getPrivateNotes();
    }

    public void setPrivateNotes(final String private_notes) {
        __impl().setPrivateNotes(private_notes);
    }

    public String getSubject() {
        return __impl().getSubject();
    }

    public void setSubject(final String subject) {
        __impl().setSubject(subject);
    }

    public String getActivityCodeGuid() {
        return __impl().getActivityCodeGuid();
    }

    public void setActivityCodeGuid(final String activity_code_guid) {
        __impl().setActivityCodeGuid(activity_code_guid);
    }

    public Date getFollowupDate() {
        // Applies the same null-guarded DateTime-to-Date conversion as getDate, here to the
        // follow-up date.
        return __impl().getFollowupDate() == null ? null : __impl().getFollowupDate().toDate();
    }

    public void setFollowupDate(final Date followup_date) {
        __impl().setFollowupDate(followup_date == null ? null : new DateTime(followup_date));
    }
}

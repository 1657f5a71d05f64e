/*
 * Wraps an InvoiceAdviceInstructionLogActivityOM record so script code can describe an activity
 * entry: its date, creator, subject, notes, private notes, result and activity code guids, and a
 * follow-up date. Strings pass straight through __impl() to the record. The two dates are
 * java.util.Date on the script side and Joda DateTime in the record, and each getter and setter
 * converts between them, keeping null as null. No helpers are injected, so the nested Factory only
 * builds instances.
 */
package dw.om.invoices;

import com.dralelor.api.om.v1.invoices.InvoiceAdviceInstructionLogActivityOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import java.util.Date;

import org.joda.time.DateTime;

@OMVersion(name = "InvoiceAdviceInstructionLogActivity", useIf = OMFeatures.OM_SCRIPTAPI_V1)
public class InvoiceAdviceInstructionLogActivity
       extends InstructionBase<InvoiceAdviceInstructionLogActivityOM, InvoiceAdviceInstructionLogActivity.Factory> {

    public static class Factory extends InstructionBase.AbstractFactory<InvoiceAdviceInstructionLogActivity, InvoiceAdviceInstructionLogActivityOM> {

        @Override
        public InvoiceAdviceInstructionLogActivity ctor(InvoiceAdviceInstructionLogActivityOM iobj) {
            return new InvoiceAdviceInstructionLogActivity(this, iobj);
        }

    }

    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
    
    private InvoiceAdviceInstructionLogActivity(Factory factory, InvoiceAdviceInstructionLogActivityOM iobj) {
        super(factory, iobj);
    }

    public InvoiceAdviceInstructionLogActivity() {
        super(factoryRef.get(), Records.newRecord(InvoiceAdviceInstructionLogActivityOM.class));
    }

    public Date getDate() { 
        // toDate() keeps the instant, so the zone held by the DateTime is dropped; the null check
        // avoids calling it on an absent date.
        return (null == __impl().getDate()) ? null : __impl().getDate().toDate();
    }

    public void setDate(Date date) { 
        // new DateTime(date) takes the same instant in the JVM's default time zone, so a Date read
        // back through getDate() equals the one stored.
        __impl().setDate((null == date) ? null : new DateTime(date));
    }

    public String getCreator() { 
        return __impl().getCreator();
    }

    public void setCreator(String creator) { 
        __impl().setCreator(creator);
    }

    public String getResultCodeGuid() { 
        return __impl().getResultCodeGuid();
    }

    public void setResultCodeGuid(String result_code_guid) { 
        __impl().setResultCodeGuid(result_code_guid);
    }

    public String getNotes() { 
        return __impl().getNotes();
    }

    public void setNotes(String notes) { 
        __impl().setNotes(notes);
    }

    public String getPrivateNotes() { 
        return __impl().getPrivateNotes();
    }

    public void setPrivateNotes(String private_notes) { 
        __impl().setPrivateNotes(private_notes);
    }

    public String getSubject() { 
        return __impl().getSubject();
    }

    public void setSubject(String subject) { 
        __impl().setSubject(subject);
    }

    public String getActivityCodeGuid() { 
        return __impl().getActivityCodeGuid();
    }

    public void setActivityCodeGuid(String activity_code_guid) { 
        __impl().setActivityCodeGuid(activity_code_guid);
    }

    public Date getFollowupDate() { 
        // Converts the same way as the main date in both directions, with null kept as null.
        return (null == __impl().getFollowupDate()) ? null : __impl().getFollowupDate().toDate();
    }

    public void setFollowupDate(Date followup_date) { 
        __impl().setFollowupDate((null == followup_date) ? null : new DateTime(followup_date));
    }

}

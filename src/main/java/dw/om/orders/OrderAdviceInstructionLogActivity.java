package dw.om.orders;

import com.dralelor.api.om.v1.orders.OrderAdviceInstructionLogActivityOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import java.util.Date;

import org.joda.time.DateTime;

/**
 * Log Activity model object.
 */
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "OrderAdviceInstructionLogActivity")
public class OrderAdviceInstructionLogActivity extends InstructionBase<OrderAdviceInstructionLogActivityOM, OrderAdviceInstructionLogActivity.Factory> {

    /**
     * Needs no injected factories, because every property is either a string or a date converted
     * in place.
     */
    public static class Factory extends InstructionBase.AbstractFactory<OrderAdviceInstructionLogActivity, OrderAdviceInstructionLogActivityOM> {
        
        @Override
        public OrderAdviceInstructionLogActivity ctor(OrderAdviceInstructionLogActivityOM iobj) {
            return new OrderAdviceInstructionLogActivity(this, iobj);
        }
    }
   //======================
    // Local Services Refs
    //======================
    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
                                            
    //============
    // base Ctor's
    //============
    
    private OrderAdviceInstructionLogActivity(Factory factory, OrderAdviceInstructionLogActivityOM iobj) {
        super(factory, iobj);
    }
    
    public OrderAdviceInstructionLogActivity() {
        // Starts from an empty record; every property is null until set.
        super(factoryRef.get(), Records.newRecord(OrderAdviceInstructionLogActivityOM.class));
    }
        
    //=============
    // Properties 
    //=============

/**
 * The date and time this activity occurred.
 */
public Date getDate() {
    // The record holds a Joda DateTime; converting it gives a new Date on each read, so changing
    // the returned Date leaves the record unchanged.
    return __impl().getDate()==null? null: __impl().getDate().toDate();
}
    
/**
 * The date and time this activity occurred.
 */
public void setDate(Date date) {
    // Wraps the Date in a DateTime in the default time zone; the instant is kept, so a Date at 0
    // millis reads back as 0 millis. Null clears the field.
    __impl().setDate(date==null? null: new DateTime(date));
}
    
/**
 * The name of the user performing the activity
 */
public String getCreator() {
    return __impl().getCreator();
}
    
/**
 * The name of the user performing the activity
 */
public void setCreator(String creator) {
    __impl().setCreator(creator);
}
    
/**
 * The guid of a result of the log activity. 
 */
public String getResultCodeGuid() {
    return __impl().getResultCodeGuid();
}
    
/**
 * The guid of a result of the log activity. 
 */
public void setResultCodeGuid(String result_code_guid) {
    __impl().setResultCodeGuid(result_code_guid);
}
    
/**
 * The notes associated with the log activity. 
 */
public String getNotes() {
    return __impl().getNotes();
}
    
/**
 * The notes associated with the log activity. 
 */
public void setNotes(String notes) {
    __impl().setNotes(notes);
}
    
/**
 * Optional private notes.
 */
public String getPrivateNotes() {
    return __impl().getPrivateNotes();
}
    
/**
 * Optional private notes.
 */
public void setPrivateNotes(String private_notes) {
    __impl().setPrivateNotes(private_notes);
}
    
/**
 * The subject of the log activity.
 */
public String getSubject() {
    return __impl().getSubject();
}
    
/**
 * The subject of the log activity.
 */
public void setSubject(String subject) {
    __impl().setSubject(subject);
}
    
/**
 * The guid of a Activity to run.
 */
public String getActivityCodeGuid() {
    return __impl().getActivityCodeGuid();
}
    
/**
 * The guid of a Activity to run.
 */
public void setActivityCodeGuid(String activity_code_guid) {
    __impl().setActivityCodeGuid(activity_code_guid);
}
    
/**
 * The date and time the follow up will be scheduled.
 */
public Date getFollowupDate() {
    // Converted the same way as getDate: each read returns a new Date, and null stays null.
    return __impl().getFollowupDate()==null? null: __impl().getFollowupDate().toDate();
}
    
/**
 * The date and time the follow up will be scheduled.
 */
public void setFollowupDate(Date followup_date) {
    // Same conversion as setDate; null clears the follow-up date.
    __impl().setFollowupDate(followup_date==null? null: new DateTime(followup_date));
}
    
}

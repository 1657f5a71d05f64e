package dw.om.items;

import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

/**
 * <p>Instruction that represents an activity to log for an item advice. For more detailed information on instruction properties, see the associated instruction type, for example, <code>LogActivityInstruction</code>.</p> 
 */
@OMVersion(name="ItemAdviceInstructionLogActivity", useIf=OMFeatures.OM_SCRIPTAPI_V1)
public class ItemAdviceInstructionLogActivity extends InstructionBase<com.dralelor.api.om.v1.items.ItemAdviceInstructionLogActivityOM, ItemAdviceInstructionLogActivity.Factory>
{
    
    /**
     * Factory bean looked up on first use; constructing an instance before the container is ready
     * fails here.
     */
    private static final BeanRef<ItemAdviceInstructionLogActivity.Factory> factoryRef = new BeanRef( ItemAdviceInstructionLogActivity.Factory.class);
    
    public static class Factory extends InstructionBase.AbstractFactory< ItemAdviceInstructionLogActivity, com.dralelor.api.om.v1.items.ItemAdviceInstructionLogActivityOM>
    {
        
        /**
         * Called by the base factory to wrap records it receives, keeping the private constructor
         * the only path besides the no-arg one.
         */
        @Override
        public  ItemAdviceInstructionLogActivity ctor( com.dralelor.api.om.v1.items.ItemAdviceInstructionLogActivityOM iobj)
        {
            return new  ItemAdviceInstructionLogActivity( this, iobj);
        }
    }
    
    private ItemAdviceInstructionLogActivity(ItemAdviceInstructionLogActivity.Factory factory, com.dralelor.api.om.v1.items.ItemAdviceInstructionLogActivityOM iobj)
    {
        super( factory, iobj);
    }
    public  ItemAdviceInstructionLogActivity()
    {
        // New instances carry an empty record, so all getters return null until set.
        super( factoryRef.get(), Records.newRecord( com.dralelor.api.om.v1.items.ItemAdviceInstructionLogActivityOM.class));
    }
    
    /**
     * <p>Date of the activity to log.</p> 
     */
    public java.util.Date getDate(  )
    {
         // Dates are stored as Joda DateTime and converted to java.util.Date on read; an unset
         // date stays null instead of throwing.
         return __impl().getDate()==null?null:__impl().getDate().toDate();
    }
    
    /**
     * Null clears the stored date; any other value is converted to a Joda DateTime in the default
     * time zone.
     */
    public  void setDate( java.util.Date date)
    {
        __impl().setDate(date==null?null:new org.joda.time.DateTime(date));
    }
    
    /**
     * <p>Unique customer guid of the user who created this activity.</p> 
     */
    public String getCreator(  )
    {
         return __impl().getCreator();
    }
    
    public  void setCreator( String creator)
    {
        __impl().setCreator(creator);
    }
    
    /**
     * <p>Unique system-generated guid of associated lookup code that represents a result code for the activity.</p> 
     */
    public String getResultCodeGuid(  )
    {
         // Holds the guid of a lookup code, not the result code text itself.
         return __impl().getResultCodeGuid();
    }
    
    public  void setResultCodeGuid( String result_code_guid)
    {
        __impl().setResultCodeGuid(result_code_guid);
    }
    
    /**
     * <p>Notes associated with the activity.</p> 
     */
    public String getNotes(  )
    {
         return __impl().getNotes();
    }
    
    public  void setNotes( String notes)
    {
        __impl().setNotes(notes);
    }
    
    /**
     * <p>Private notes for the activity.</p> 
     */
    public String getPrivateNotes(  )
    {
         // Kept separate from getNotes; setting one never changes the other.
         return __impl().getPrivateNotes();
    }
    
    public  void setPrivateNotes( String private_notes)
    {
        __impl().setPrivateNotes(private_notes);
    }
    
    /**
     * <p>Subject of the activity.</p> 
     */
    public String getSubject(  )
    {
         return __impl().getSubject();
    }
    
    public  void setSubject( String subject)
    {
        __impl().setSubject(subject);
    }
    
    /**
     * <p>Unique system-generated guid of associated lookup code that represents the activity itself.</p> 
     */
    public String getActivityCodeGuid(  )
    {
         // Like the result code, this is a lookup-code guid rather than a readable code.
         return __impl().getActivityCodeGuid();
    }
    
    public  void setActivityCodeGuid( String activity_code_guid)
    {
        __impl().setActivityCodeGuid(activity_code_guid);
    }
    
    /**
     * <p>Date used if a follow-up activity needs to be created for the item advice after the activity is logged.</p> 
     */
    public java.util.Date getFollowupDate(  )
    {
         // Same null-preserving Joda conversion as getDate; null means no follow-up is requested.
         return __impl().getFollowupDate()==null?null:__impl().getFollowupDate().toDate();
    }
    
    /**
     * Null clears the follow-up date rather than storing a default.
     */
    public  void setFollowupDate( java.util.Date followup_date)
    {
        __impl().setFollowupDate(followup_date==null?null:new org.joda.time.DateTime(followup_date));
    }
}

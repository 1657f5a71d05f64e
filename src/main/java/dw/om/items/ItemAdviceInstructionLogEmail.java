package dw.om.items;

import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

/**
 * <p>Instruction that logs email activities on item advice. For more detailed information on instruction properties, see the associated <code>LogEmailInstruction</code>.</p> 
 */
@OMVersion(name="ItemAdviceInstructionLogEmail", useIf=OMFeatures.OM_SCRIPTAPI_V1)
public class ItemAdviceInstructionLogEmail extends InstructionBase<com.dralelor.api.om.v1.items.ItemAdviceInstructionLogEmailOM, ItemAdviceInstructionLogEmail.Factory>
{
    
    /**
     * Factory resolved through the bean container on first use.
     */
    private static final BeanRef<ItemAdviceInstructionLogEmail.Factory> factoryRef = new BeanRef( ItemAdviceInstructionLogEmail.Factory.class);
    
    public static class Factory extends InstructionBase.AbstractFactory< ItemAdviceInstructionLogEmail, com.dralelor.api.om.v1.items.ItemAdviceInstructionLogEmailOM>
    {
        
        /**
         * Base factory uses this to wrap email instruction records it receives.
         */
        @Override
        public  ItemAdviceInstructionLogEmail ctor( com.dralelor.api.om.v1.items.ItemAdviceInstructionLogEmailOM iobj)
        {
            return new  ItemAdviceInstructionLogEmail( this, iobj);
        }
    }
    
    private ItemAdviceInstructionLogEmail(ItemAdviceInstructionLogEmail.Factory factory, com.dralelor.api.om.v1.items.ItemAdviceInstructionLogEmailOM iobj)
    {
        super( factory, iobj);
    }
    public  ItemAdviceInstructionLogEmail()
    {
        // Starts from an empty record; send, isHtml and every address field are null until set.
        super( factoryRef.get(), Records.newRecord( com.dralelor.api.om.v1.items.ItemAdviceInstructionLogEmailOM.class));
    }
    
    /**
     * <p>Date of the email activity to log.</p> 
     */
    public java.util.Date getDate(  )
    {
         // Null-safe conversion from the stored Joda DateTime to java.util.Date.
         return __impl().getDate()==null?null:__impl().getDate().toDate();
    }
    
    /**
     * Null clears the date; other values become a Joda DateTime.
     */
    public  void setDate( java.util.Date date)
    {
        __impl().setDate(date==null?null:new org.joda.time.DateTime(date));
    }
    
    /**
     * <p>Unique customer guid of the user who created this email activity.</p> 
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
     * <p>Subject of the email.</p> 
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
     * <p>Body of the email.</p> 
     */
    public String getBody(  )
    {
         return __impl().getBody();
    }
    
    public  void setBody( String body)
    {
        __impl().setBody(body);
    }
    
    /**
     * <p>Email address of the sender.</p> 
     */
    public String getSendFrom(  )
    {
         return __impl().getSendFrom();
    }
    
    public  void setSendFrom( String send_from)
    {
        __impl().setSendFrom(send_from);
    }
    
    /**
     * <p>Comma-delimited list of email addresses in the To field.</p> 
     */
    public String getSendTo(  )
    {
         return __impl().getSendTo();
    }
    
    public  void setSendTo( String send_to)
    {
        __impl().setSendTo(send_to);
    }
    
    /**
     * <p>Comma-delimited list of email addresses in the cc field.</p> 
     */
    public String getSendCc(  )
    {
         return __impl().getSendCc();
    }
    
    public  void setSendCc( String send_cc)
    {
        __impl().setSendCc(send_cc);
    }
    
    /**
     * <p>Comma-delimited list of email addresses in the bcc field.</p> 
     */
    public String getSendBcc(  )
    {
         return __impl().getSendBcc();
    }
    
    public  void setSendBcc( String send_bcc)
    {
        __impl().setSendBcc(send_bcc);
    }
    
    /**
     * <p>Email address specified in the replyTo field.</p> 
     */
    public String getReplyTo(  )
    {
         return __impl().getReplyTo();
    }
    
    public  void setReplyTo( String reply_to)
    {
        __impl().setReplyTo(reply_to);
    }
    
    /**
     * <p>True if the body is a html email.</p> 
     */
    public Boolean getIsHtml(  )
    {
         // Boxed Boolean, so null (unset) is distinct from false.
         return __impl().getIsHtml();
    }
    
    public  void setIsHtml( Boolean is_html)
    {
        __impl().setIsHtml(is_html);
    }
    
    /**
     * <p>Guid of an attachment to add, if any.</p> 
     */
    public String getAttachmentGuid(  )
    {
         return __impl().getAttachmentGuid();
    }
    
    public  void setAttachmentGuid( String attachment_guid)
    {
        __impl().setAttachmentGuid(attachment_guid);
    }
    
    /**
     * <p>If <code>false</code>, this will create the email as a draft.</p> 
     */
    public Boolean getSend(  )
    {
         // Boxed Boolean; null is a third state, separate from the false that makes a draft.
         return __impl().getSend();
    }
    
    /**
     * Stored as given, including null; no default is applied here.
     */
    public  void setSend( Boolean send)
    {
        __impl().setSend(send);
    }
}

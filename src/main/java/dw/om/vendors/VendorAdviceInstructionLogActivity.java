/*
 * Exposes a VendorAdviceInstructionLogActivityOM record to script code as a bean. String fields
 * such as creator, notes, subject and the two GUIDs pass straight through to the record from
 * __impl(). The date and follow-up date are converted between java.util.Date and Joda DateTime.
 * Instances come from Factory.ctor wrapping an existing record, or from the no-arg constructor,
 * which fetches the Factory bean through factoryRef and creates an empty record with
 * Records.newRecord.
 */
package dw.om.vendors;

import com.dralelor.api.om.v1.vendors.VendorAdviceInstructionLogActivityOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import java.util.Date;

import org.joda.time.DateTime;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "VendorAdviceInstructionLogActivity")
public class VendorAdviceInstructionLogActivity extends InstructionBase<VendorAdviceInstructionLogActivityOM, VendorAdviceInstructionLogActivity.Factory> {
	/**
	 * Only the no-arg constructor uses it, to resolve the Factory bean that a new instance is
	 * bound to.
	 */
	private static final BeanRef< Factory > factoryRef = new BeanRef<>( Factory.class );

    /**
     * Factory for {@link VendorAdviceInstructionLogActivity} Business Objects.
     */
    public static class Factory extends InstructionBase.AbstractFactory<VendorAdviceInstructionLogActivity, VendorAdviceInstructionLogActivityOM>
    {

        /**
         * Constructor for a new object.
         *
         * @param iobj The implementation of this object.
         * @return the {@link VendorAdviceInstructionLogActivity} Object.
         */
        @Override
        public VendorAdviceInstructionLogActivity ctor( VendorAdviceInstructionLogActivityOM iobj )
        {
            return new VendorAdviceInstructionLogActivity( this, iobj );
        }
    }


    /**
     * Private, so existing records are wrapped only via Factory.ctor.
     */
    private VendorAdviceInstructionLogActivity( Factory factory, VendorAdviceInstructionLogActivityOM iobj )
    {
        super( factory, iobj );
    }

    public VendorAdviceInstructionLogActivity()
    {
        super( factoryRef.get(), Records.newRecord( VendorAdviceInstructionLogActivityOM.class ) );
    }

    public Date getDate()
    {
        // Null maps to null; otherwise toDate keeps the same instant, e.g. a stored DateTime at
        // epoch millisecond 1000 returns a Date whose getTime() is 1000.
        return __impl().getDate() == null ? null : __impl().getDate().toDate();
    }

    public void setDate(Date date)
    {
        // new DateTime(date) takes the Date's milliseconds in the default time zone, so a round
        // trip through getDate returns an equal Date.
        __impl().setDate( date == null ? null : new DateTime(date) );
    }

    public String getCreator()
    {
        return __impl().getCreator();
    }

    public void setCreator(String creator)
    {
        __impl().setCreator( creator );
    }

    /**
     * GUID fields are held as plain strings; nothing here checks their format.
     */
    public String getResultCodeGuid()
    {
        return __impl().getResultCodeGuid();
    }

    public void setResultCodeGuid(String result_code_guid)
    {
        __impl().setResultCodeGuid( result_code_guid );
    }

    public String getNotes()
    {
        return __impl().getNotes();
    }

    public void setNotes(String notes)
    {
        __impl().setNotes( notes );
    }

    public String getPrivateNotes()
    {
        return __impl().getPrivateNotes();
    }

    public void setPrivateNotes(String private_notes)
    {
        __impl().setPrivateNotes( private_notes );
    }

    public String getSubject()
    {
        return __impl().getSubject();
    }

    public void setSubject(String subject)
    {
        __impl().setSubject( subject );
    }

    public String getActivityCodeGuid()
    {
        return __impl().getActivityCodeGuid();
    }

    public void setActivityCodeGuid(String activity_code_guid)
    {
        __impl().setActivityCodeGuid( activity_code_guid );
    }

    public Date getFollowupDate()
    {
        return __impl().getFollowupDate() == null ? null : __impl().getFollowupDate().toDate();
    }

    public void setFollowupDate(Date followup_date)
    {
        __impl().setFollowupDate( followup_date == null ? null : new DateTime(followup_date) );
    }
}

package dw.om.inventory;

import com.dralelor.api.om.v1.inventory.InventoryAdviceInstructionAddHoldOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.InventoryHoldTypeEnum;
import dw.om.common.ObjectKey;

import java.util.Date;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;

/**
 ** Represents the instruction information for adding a hold.
 */
@OMVersion(
    useIf = OMFeatures.OM_SCRIPTAPI_V1,
    name = "InventoryAdviceInstructionAddHold"
)
public class InventoryAdviceInstructionAddHold extends InstructionBase<InventoryAdviceInstructionAddHoldOM, InventoryAdviceInstructionAddHold.Factory>
{
    /**
     * The factory bean reference lets the no-argument constructor find the factory outside
     * injection.
     */
    private static final BeanRef<InventoryAdviceInstructionAddHold.Factory> factoryRef = new BeanRef<>(InventoryAdviceInstructionAddHold.Factory.class);

    /**
     ** Instances of {@link InventoryAdviceInstructionAddHold} class are created using an instance of this factory class.
     ** <p/>
     ** The factory wraps an instance of the {@link InventoryAdviceInstructionAddHoldOM} interface.
     **
     ** @see #wrap(InventoryAdviceInstructionAddHoldOM)
     */
    public static class Factory extends AbstractFactory<InventoryAdviceInstructionAddHold, InventoryAdviceInstructionAddHoldOM>
    {
        @Autowired
        private ObjectKey.Factory objectKeyFactory;

        /**
         * Package-private accessor used by getSite to wrap the stored key.
         */
        ObjectKey.Factory __ObjectKeyFactory()
        {
            return objectKeyFactory;
        }

        @Override
        public InventoryAdviceInstructionAddHold ctor(InventoryAdviceInstructionAddHoldOM iobj)
        {
            return new InventoryAdviceInstructionAddHold(this, iobj);
        }
    }

    // Constructor for Factory wrap method.
    private InventoryAdviceInstructionAddHold(InventoryAdviceInstructionAddHold.Factory factory, InventoryAdviceInstructionAddHoldOM iobj)
    {
        super(factory, iobj);
    }

    // Constructor for instance creation.
    public InventoryAdviceInstructionAddHold()
    {
        // Starts with an empty record; site, quantity, expiration and hold type are null until
        // set.
        super(factoryRef.get(), Records.newRecord(InventoryAdviceInstructionAddHoldOM.class));
    }

    /**
     ** Site GUID of the inventory hold.
     *
     ** @return  Site GUID of the inventory hold.
     */
    public String getSiteGuid()
    {
        return __impl().getSiteGuid();
    }

    /**
     ** Site GUID of the inventory hold.
     *
     ** @param  val    Site GUID of the inventory hold.
     */
    public void setSiteGuid(String val)
    {
        __impl().setSiteGuid(val);
    }

    /**
     ** Site ID for the inventory hold.
     *
     ** @return  Site ID for the inventory hold.
     */
    public ObjectKey getSite()
    {
        // Returns a new wrapper around the stored site key on each call.
        return factoryRef.get().__ObjectKeyFactory().wrap(__impl().getSite());
    }

    /**
     ** Site ID for the inventory hold.
     *
     ** @param  val    Site ID for the inventory hold.
     */
    public void setSite(ObjectKey val)
    {
        // Null clears the site; otherwise the given wrapper's record is shared, not copied.
        __impl().setSite((val == null ) ? null : val.__impl());
    }

    /**
     ** Quantity to place on hold.
     *
     ** @return  Quantity to place on hold.
     */
    public Integer getQuantity()
    {
        return __impl().getQuantity();
    }

    /**
     ** Quantity to place on hold.
     *
     ** @param  val    Quantity to place on hold.
     */
    public void setQuantity(Integer val)
    {
        __impl().setQuantity(val);
    }

    /**
     ** Description of the inventory hold.
     *
     ** @return  Description of the inventory hold.
     */
    public String getDescription()
    {
        return __impl().getDescription();
    }

    /**
     ** Description of the inventory hold.
     *
     ** @param  val    Description of the inventory hold.
     */
    public void setDescription(String val)
    {
        __impl().setDescription(val);
    }

    /**
     ** Expiration date on the inventory hold.
     *
     ** @return  Expiration date on the inventory hold.
     */
    public Date getExpiration()
    {
        // Reads the Joda value twice; a null expiration stays null instead of throwing.
        return (__impl().getExpiration() == null ) ? null : __impl().getExpiration().toDate();
    }

    /**
     ** Expiration date on the inventory hold.
     *
     ** @param  val    Expiration date on the inventory hold.
     */
    public void setExpiration(Date val)
    {
        // A Date becomes a DateTime in the default zone; null is stored as null.
        __impl().setExpiration((val == null) ? null : new DateTime(val));
    }

    /**
     ** A reference value for the inventory hold.
     *
     ** @return  A reference value for the inventory hold.
     */
    public String getTag()
    {
        return __impl().getTag();
    }

    /**
     ** A reference value for the inventory hold.
     *
     ** @param  val    A reference value for the inventory hold.
     */
    public void setTag(String val)
    {
        __impl().setTag(val);
    }

    /**
     ** Type of inventory hold.
     *
     ** @return  Type of inventory hold.
     */
    public InventoryHoldTypeEnum getHoldType()
    {
        // Converts by constant name; the OM and script enums must keep matching names or this
        // throws.
        return (__impl().getHoldType() == null ) ? null : InventoryHoldTypeEnum.__valueOf(__impl().getHoldType().name());
    }

    /**
     ** Type of inventory hold.
     *
     ** @param  val    Type of inventory hold.
     */
    public void setHoldType(InventoryHoldTypeEnum val)
    {
        // valueOf on the OM enum throws IllegalArgumentException if the script enum's string has
        // no counterpart.
        __impl().setHoldType((val == null) ? null : InventoryAdviceInstructionAddHoldOM.HoldTypeEnum.valueOf(val.toString()));
    }
}

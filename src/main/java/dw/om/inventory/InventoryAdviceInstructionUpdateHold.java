package dw.om.inventory;

import com.dralelor.api.om.v1.inventory.InventoryAdviceInstructionUpdateHoldOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ObjectKey;

import org.springframework.beans.factory.annotation.Autowired;

/**
 ** Provides the data to make an inventory advice update hold instruction.
 */
@OMVersion(
    useIf = OMFeatures.OM_SCRIPTAPI_V1,
    name = "InventoryAdviceInstructionUpdateHold"
)
public class InventoryAdviceInstructionUpdateHold extends InstructionBase<InventoryAdviceInstructionUpdateHoldOM, InventoryAdviceInstructionUpdateHold.Factory>
{
    /**
     * Factory obtained through the container so the no-argument constructor can use it.
     */
    private static final BeanRef<InventoryAdviceInstructionUpdateHold.Factory> factoryRef = new BeanRef<>(InventoryAdviceInstructionUpdateHold.Factory.class);

    /**
     ** Instances of {@link InventoryAdviceInstructionUpdateHold} class are created using an instance of this factory
     ** class.
     ** <p/>
     ** The factory wraps an instance of the {@link InventoryAdviceInstructionUpdateHoldOM} interface.
     **
     ** @see #wrap(InventoryAdviceInstructionUpdateHoldOM)
     */
    public static class Factory extends AbstractFactory<InventoryAdviceInstructionUpdateHold, InventoryAdviceInstructionUpdateHoldOM>
    {
        @Autowired
        private ObjectKey.Factory objectKeyFactory;

        /**
         * Used by getSite to wrap the stored site key.
         */
        ObjectKey.Factory __ObjectKeyFactory()
        {
            return objectKeyFactory;
        }

        @Override
        public InventoryAdviceInstructionUpdateHold ctor(InventoryAdviceInstructionUpdateHoldOM iobj)
        {
            return new InventoryAdviceInstructionUpdateHold(this, iobj);
        }
    }

    // Constructor for Factory wrap method.
    private InventoryAdviceInstructionUpdateHold(InventoryAdviceInstructionUpdateHold.Factory factory, InventoryAdviceInstructionUpdateHoldOM iobj)
    {
        super(factory, iobj);
    }

    // Constructor for instance creation.
    public InventoryAdviceInstructionUpdateHold()
    {
        // Creates a blank record; hold GUID, site and quantity start null.
        super(factoryRef.get(), Records.newRecord(InventoryAdviceInstructionUpdateHoldOM.class));
    }

    /**
     ** GUID of inventory hold to update.
     *
     ** @return  GUID of inventory hold to update.
     */
    public String getHoldGuid()
    {
        return __impl().getHoldGuid();
    }

    /**
     ** GUID of inventory hold to update.
     *
     ** @param  val    GUID of inventory hold to update.
     */
    public void setHoldGuid(String val)
    {
        __impl().setHoldGuid(val);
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
        // A new ObjectKey wrapper is built on every call.
        return factoryRef.get().__ObjectKeyFactory().wrap(__impl().getSite());
    }

    /**
     ** Site ID for the inventory hold.
     *
     ** @param  val    Site ID for the inventory hold.
     */
    public void setSite(ObjectKey val)
    {
        // Null clears the site; otherwise the ObjectKey's own record is stored and stays linked to
        // it.
        __impl().setSite((val == null ) ? null : val.__impl());
    }

    /**
     ** Quantity to place on hold.
     *
     ** @return  Quantity to place on hold.
     */
    public Integer getQuantity()
    {
        // Returns the boxed value; null when unset.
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
}

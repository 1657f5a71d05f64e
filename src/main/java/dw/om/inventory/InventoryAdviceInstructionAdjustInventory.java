package dw.om.inventory;

import com.dralelor.api.om.v1.inventory.InventoryAdviceInstructionAdjustInventoryOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.InventoryAdjustMethodTypesEnum;
import dw.om.common.ObjectKey;

import org.springframework.beans.factory.annotation.Autowired;

/**
 ** The adjust inventory advice instruction.
 */
@OMVersion(
    useIf = OMFeatures.OM_SCRIPTAPI_V1,
    name = "InventoryAdviceInstructionAdjustInventory"
)
public class InventoryAdviceInstructionAdjustInventory extends InstructionBase<InventoryAdviceInstructionAdjustInventoryOM, InventoryAdviceInstructionAdjustInventory.Factory>
{
    /**
     * Resolved from the bean container so the public constructor can reach the factory.
     */
    private static final BeanRef<InventoryAdviceInstructionAdjustInventory.Factory> factoryRef = new BeanRef<>(InventoryAdviceInstructionAdjustInventory.Factory.class);

    /**
     ** Instances of {@link InventoryAdviceInstructionAdjustInventory} class are created using an instance of this factory class.
     ** <p/>
     ** The factory wraps an instance of the {@link InventoryAdviceInstructionAdjustInventoryOM} interface.
     **
     ** @see #wrap(InventoryAdviceInstructionAdjustInventoryOM)
     */
    public static class Factory extends AbstractFactory<InventoryAdviceInstructionAdjustInventory, InventoryAdviceInstructionAdjustInventoryOM>
    {
        @Autowired
        private ObjectKey.Factory objectKeyFactory;

        /**
         * Gives getSite access to the injected key factory through the static reference.
         */
        ObjectKey.Factory __ObjectKeyFactory()
        {
            return objectKeyFactory;
        }

        @Override
        public InventoryAdviceInstructionAdjustInventory ctor(InventoryAdviceInstructionAdjustInventoryOM iobj)
        {
            return new InventoryAdviceInstructionAdjustInventory(this, iobj);
        }
    }

    // Constructor for Factory wrap method.
    private InventoryAdviceInstructionAdjustInventory(InventoryAdviceInstructionAdjustInventory.Factory factory, InventoryAdviceInstructionAdjustInventoryOM iobj)
    {
        super(factory, iobj);
    }

    // Constructor for instance creation.
    public InventoryAdviceInstructionAdjustInventory()
    {
        // An empty record backs a new instance; quantity and method are null until set.
        super(factoryRef.get(), Records.newRecord(InventoryAdviceInstructionAdjustInventoryOM.class));
    }

    /**
     ** Site GUID to adjust.
     *
     ** @return  Site GUID to adjust.
     */
    public String getSiteGuid()
    {
        return __impl().getSiteGuid();
    }

    /**
     ** Site GUID to adjust.
     *
     ** @param  val    Site GUID to adjust.
     */
    public void setSiteGuid(String val)
    {
        __impl().setSiteGuid(val);
    }

    /**
     ** Site ID to adjust.
     *
     ** @return  Site ID to adjust.
     */
    public ObjectKey getSite()
    {
        // Each read wraps the stored site key in a fresh ObjectKey.
        return factoryRef.get().__ObjectKeyFactory().wrap(__impl().getSite());
    }

    /**
     ** Site ID to adjust.
     *
     ** @param  val    Site ID to adjust.
     */
    public void setSite(ObjectKey val)
    {
        // A null site clears the field; a non-null one shares its record with this instruction.
        __impl().setSite((val == null ) ? null : val.__impl());
    }

    /**
     ** Quantity of the inventory adjustment.
     *
     ** @return  Quantity of the inventory adjustment.
     */
    public Integer getQuantity()
    {
        return __impl().getQuantity();
    }

    /**
     ** Quantity of the inventory adjustment.
     *
     ** @param  val    Quantity of the inventory adjustment.
     */
    public void setQuantity(Integer val)
    {
        __impl().setQuantity(val);
    }

    /**
     ** Inventory method to use.
     *
     ** @return  Inventory method to use.
     */
    public InventoryAdjustMethodTypesEnum getMethod()
    {
        // Maps the OM method enum to the script enum by name; mismatched names throw.
        return (__impl().getMethod() == null ) ? null : InventoryAdjustMethodTypesEnum.__valueOf(__impl().getMethod().name());
    }

    /**
     ** Inventory method to use.
     *
     ** @param  val    Inventory method to use.
     */
    public void setMethod(InventoryAdjustMethodTypesEnum val)
    {
        // The script enum's toString must equal an OM MethodEnum constant name or valueOf throws.
        __impl().setMethod((val == null) ? null : InventoryAdviceInstructionAdjustInventoryOM.MethodEnum.valueOf(val.toString()));
    }
}

/*
 * Script-facing wrapper for an adjust instruction on a shipping order advice, built on
 * InstructionBase. It carries a list of new item adjustments, a reset mode, and handling and
 * shipping amounts, all stored on a ShippingOrderAdviceInstructionAdjustOM record. Lists cross
 * through JSCollectionHelper and amounts through the injected Decimal factory. The reset mode is
 * mapped by constant name between the script enum and the record's ResetEnum.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceInstructionAdjustOM;
import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceItemAdjustmentOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.scriptobject.JSArray;
import com.dralelor.core.script.capi.adapter.scriptobject.JSIterable;
import com.dralelor.core.script.util.JSCollectionHelper;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ShippingOrderAdviceAdjustResetTypeEnum;
import dw.util.Decimal;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(
    useIf = OMFeatures.OM_SCRIPTAPI_V1, 
    name = "ShippingOrderAdviceInstructionAdjust"
)
public class ShippingOrderAdviceInstructionAdjust
    extends InstructionBase<ShippingOrderAdviceInstructionAdjustOM, ShippingOrderAdviceInstructionAdjust.Factory>
{
    /**
     * Wraps existing adjust records and holds the Decimal factory used by the handling and
     * shipping getters.
     */
    public static class Factory
        extends InstructionBase.AbstractFactory<ShippingOrderAdviceInstructionAdjust, ShippingOrderAdviceInstructionAdjustOM>
    {
        @Autowired
        private Decimal.Factory decimalFactory;
        Decimal.Factory __DecimalFactory() { return decimalFactory; }
        @Override
        public ShippingOrderAdviceInstructionAdjust ctor(ShippingOrderAdviceInstructionAdjustOM iobj)
        {
            // Hands this factory to the wrapper together with the record.
            return new ShippingOrderAdviceInstructionAdjust(this, iobj);
        }
    }

    private ShippingOrderAdviceInstructionAdjust(Factory factory, ShippingOrderAdviceInstructionAdjustOM iobj)
    {
        super(factory, iobj);
    }

    /**
     * Starts from a new empty adjust record, so factoryRef has to resolve the Factory at this
     * point.
     */
    public ShippingOrderAdviceInstructionAdjust()
    {
        super(
                factoryRef.get(),
                Records.newRecord(ShippingOrderAdviceInstructionAdjustOM.class)
        );
    }

    /**
     * Script array over the record's new adjustments, converted with
     * ShippingOrderAdviceItemAdjustmentOM as the element type.
     */
    public JSArray getNew()
    {
        return JSCollectionHelper.createArray(
            __impl().getNew(),
            ShippingOrderAdviceItemAdjustmentOM.class
        );
    }

    /**
     * The leading underscore only avoids the Java keyword new; the iterable is unpacked into
     * adjustment records before storing.
     */
    public void setNew(JSIterable _new)
    {
        __impl().setNew(
            JSCollectionHelper.unpackAsList(
                _new,
                ShippingOrderAdviceItemAdjustmentOM.class
            )
        );
    }

    public ShippingOrderAdviceAdjustResetTypeEnum getReset()
    {
        // Maps by constant name: the name of the record's ResetEnum constant is looked up with
        // __valueOf on the script enum, so both enums have to share constant names; null stays
        // null.
        return __impl().getReset() == null ? null : ShippingOrderAdviceAdjustResetTypeEnum.__valueOf(__impl().getReset().name());
    }

    public void setReset(ShippingOrderAdviceAdjustResetTypeEnum reset)
    {
        // The reverse mapping feeds reset.toString() to ResetEnum.valueOf, which throws
        // IllegalArgumentException when no constant has that name.
        __impl().setReset(reset == null ? null : ShippingOrderAdviceInstructionAdjustOM.ResetEnum.valueOf(reset.toString()));
    }

    /**
     * Wraps the record's handling amount through the injected Decimal factory on each call.
     */
    public Decimal getHandling()
    {
        return factoryRef.get().__DecimalFactory().wrap(
            __impl().getHandling()
        );
    }

    public void setHandling(Decimal handling)
    {
        // Null clears the handling amount; otherwise the number behind the wrapper is stored.
        __impl().setHandling((handling == null) ? null : handling.__impl());
    }

    /**
     * Same wrapping as getHandling, applied to the shipping amount.
     */
    public Decimal getShipping()
    {
        return factoryRef.get().__DecimalFactory().wrap(
            __impl().getShipping()
        );
    }

    public void setShipping(Decimal shipping)
    {
        // Null clears the shipping amount, as setHandling does for handling.
        __impl().setShipping((shipping == null) ? null : shipping.__impl());
    }

    /**
     * Static lookup of the Factory used by the public constructor and both Decimal getters.
     */
    private static final BeanRef<Factory> factoryRef =
        new BeanRef<>(Factory.class);

}

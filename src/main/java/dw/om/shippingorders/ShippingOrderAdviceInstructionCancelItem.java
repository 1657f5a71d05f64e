/*
 * Exposes a cancel-item instruction record to script code: the reason text, the quantity, the
 * suppress-suspension flag and the key of the line being cancelled. Plain values pass straight
 * through to the record from __impl(). The key is converted between the record's form and the
 * script LineObjectKey wrapper, using the factory obtained from the static bean reference. The
 * nested Factory wraps existing records and also holds the injected LineObjectKey factory that the
 * key getter needs.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceInstructionCancelItemOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.LineObjectKey;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "ShippingOrderAdviceInstructionCancelItem")
public class ShippingOrderAdviceInstructionCancelItem extends InstructionBase<ShippingOrderAdviceInstructionCancelItemOM, ShippingOrderAdviceInstructionCancelItem.Factory> {
    /**
     * Looked up on each key read and on each no-arg construction. The Factory passed to the
     * private constructor is not what these accessors use.
     */
    private static final BeanRef<ShippingOrderAdviceInstructionCancelItem.Factory> factoryRef = new BeanRef(ShippingOrderAdviceInstructionCancelItem.Factory.class);

    /**
     * Called only by Factory.ctor, to wrap a record that already exists.
     */
    private ShippingOrderAdviceInstructionCancelItem(Factory factory, ShippingOrderAdviceInstructionCancelItemOM iobj) {
        super(factory, iobj);
    }

    public ShippingOrderAdviceInstructionCancelItem() {
        super(factoryRef.get(), Records.newRecord(ShippingOrderAdviceInstructionCancelItemOM.class));
    }

    public static class Factory extends InstructionBase.AbstractFactory<ShippingOrderAdviceInstructionCancelItem, ShippingOrderAdviceInstructionCancelItemOM> {
        @Autowired
        private LineObjectKey.Factory lineObjectKeyFactory;

        LineObjectKey.Factory __LineObjectKeyFactory() {
            return this.lineObjectKeyFactory;
        }

        @Override
        public ShippingOrderAdviceInstructionCancelItem ctor(ShippingOrderAdviceInstructionCancelItemOM iobj) {
            return new ShippingOrderAdviceInstructionCancelItem(this, iobj);
        }
    }

    public String getReason() {
        return this.__impl().getReason();
    }

    public void setReason(String reason) {
        this.__impl().setReason(reason);
    }

    /**
     * Returns an Integer, not an int, so the value may be null and must not be unboxed without a
     * check.
     */
    public Integer getQuantity() {
        return this.__impl().getQuantity();
    }

    public void setQuantity(Integer quantity) {
        this.__impl().setQuantity(quantity);
    }

    public LineObjectKey getKey() {
        return factoryRef.get().__LineObjectKeyFactory().wrap(this.__impl().getKey());
    }

    public void setKey(LineObjectKey key) {
        // A null key is passed on as null instead of being unwrapped. Otherwise the wrapper's
        // underlying record is stored.
        this.__impl().setKey(key == null ? null : key.__impl());
    }

    public Boolean getSuppressOrderSuspension() {
        return this.__impl().getSuppressOrderSuspension();
    }

    public void setSuppressOrderSuspension(Boolean suppress_order_suspension) {
        this.__impl().setSuppressOrderSuspension(suppress_order_suspension);
    }
}

/*
 * Wraps a payment-attachment instruction record so script code can read and write its payment
 * GUID, reset flag and amount. Each accessor forwards to the underlying record returned by
 * __impl(). The amount is converted between the record's raw value and the script Decimal type: on
 * read it is wrapped through the Spring-injected Decimal factory, and on write it is unwrapped
 * with __impl(). Instances come from one of two places: the factory's ctor, which wraps an
 * existing record, or the public constructor, which starts from a new record.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceInstructionAttachPaymentOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.util.Decimal;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "ShippingOrderAdviceInstructionAttachPayment")
public class ShippingOrderAdviceInstructionAttachPayment extends InstructionBase<ShippingOrderAdviceInstructionAttachPaymentOM, ShippingOrderAdviceInstructionAttachPayment.Factory> {
    /**
     * Static handle to the Spring-managed Factory. Accessors call get() on it each time instead of
     * keeping the factory passed to the constructor.
     */
    private static final BeanRef<ShippingOrderAdviceInstructionAttachPayment.Factory> factoryRef = new BeanRef(ShippingOrderAdviceInstructionAttachPayment.Factory.class);

    private ShippingOrderAdviceInstructionAttachPayment(Factory factory, ShippingOrderAdviceInstructionAttachPaymentOM iobj) {
        super(factory, iobj);
    }

    /**
     * Used when no record exists yet: the wrapper is backed by a record created by
     * Records.newRecord and gets its factory from the static reference.
     */
    public ShippingOrderAdviceInstructionAttachPayment() {
        super(factoryRef.get(), Records.newRecord(ShippingOrderAdviceInstructionAttachPaymentOM.class));
    }

    public static class Factory extends InstructionBase.AbstractFactory<ShippingOrderAdviceInstructionAttachPayment, ShippingOrderAdviceInstructionAttachPaymentOM> {
        @Autowired
        private Decimal.Factory decimalFactory;

        Decimal.Factory __DecimalFactory() {
            return this.decimalFactory;
        }

        @Override
        public ShippingOrderAdviceInstructionAttachPayment ctor(ShippingOrderAdviceInstructionAttachPaymentOM iobj) {
            return new ShippingOrderAdviceInstructionAttachPayment(this, iobj);
        }
    }

    public String getPaymentGuid() {
        return this.__impl().getPaymentGuid();
    }

    public void setPaymentGuid(String payment_guid) {
        this.__impl().setPaymentGuid(payment_guid);
    }

    public Boolean getReset() {
        return this.__impl().getReset();
    }

    public void setReset(Boolean reset) {
        this.__impl().setReset(reset);
    }

    public Decimal getAmount() {
        return factoryRef.get().__DecimalFactory().wrap(this.__impl().getAmount());
    }

    public void setAmount(Decimal amount) {
        // A null Decimal is stored as null instead of having __impl() called on it.
        this.__impl().setAmount(amount == null ? null : amount.__impl());
    }
}

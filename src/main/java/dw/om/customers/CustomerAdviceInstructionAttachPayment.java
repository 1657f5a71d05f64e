/*
 * Exposes a CustomerAdviceInstructionAttachPaymentOM record to script code as an instruction,
 * under the OMVersion name gated on OM_SCRIPTAPI_V1. Factory.ctor wraps an existing record and the
 * public constructor wraps a newly made one, both through InstructionBase. The payment GUID and
 * reset flag pass through unchanged. The amount is held in the record as a BigDecimal and reaches
 * callers as a Decimal wrapper built by the injected Decimal factory.
 */
package dw.om.customers;

import com.dralelor.api.om.v1.customers.CustomerAdviceInstructionAttachPaymentOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.util.Decimal;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "CustomerAdviceInstructionAttachPayment")
public class CustomerAdviceInstructionAttachPayment extends InstructionBase<CustomerAdviceInstructionAttachPaymentOM, CustomerAdviceInstructionAttachPayment.Factory> {
    
    private static final BeanRef<CustomerAdviceInstructionAttachPayment.Factory> factoryRef = new BeanRef(CustomerAdviceInstructionAttachPayment.Factory.class);
    
    public static class Factory extends AbstractFactory<CustomerAdviceInstructionAttachPayment, CustomerAdviceInstructionAttachPaymentOM> {

        /**
         * Filled by Spring autowiring; getAmount reaches it through factoryRef and the
         * package-private accessor below.
         */
        @Autowired
        private Decimal.Factory decimalFactory;

        Decimal.Factory __DecimalFactory() {
            return decimalFactory;
        }

        @Override
        public CustomerAdviceInstructionAttachPayment ctor(CustomerAdviceInstructionAttachPaymentOM iobj) {
            return new CustomerAdviceInstructionAttachPayment(this, iobj);
        }
    }

    private CustomerAdviceInstructionAttachPayment(CustomerAdviceInstructionAttachPayment.Factory factory, CustomerAdviceInstructionAttachPaymentOM iobj) {
        super(factory, iobj);
    }

    public CustomerAdviceInstructionAttachPayment() {
        super(factoryRef.get(), Records.newRecord(CustomerAdviceInstructionAttachPaymentOM.class));
    }// default constructor

    public String getPaymentGuid() {
        return __impl().getPaymentGuid();
    }

    public void setPaymentGuid(final String payment_guid) {
        __impl().setPaymentGuid(payment_guid);
    }

    public Boolean getReset() {
        return __impl().getReset();
    }

    public void setReset(final Boolean reset) {
        __impl().setReset(reset);
    }

    public Decimal getAmount() {
        // The record's BigDecimal is handed to Decimal.Factory.wrap, so on each call the caller
        // gets whatever that factory produces for the stored value.
        return factoryRef.get().__DecimalFactory().wrap(__impl().getAmount());
    }

    public void setAmount(final Decimal amount) {
        // A null amount stores null; otherwise the record keeps the BigDecimal returned by the
        // Decimal's __impl.
        final BigDecimal amountValue = amount == null ? null : amount.__impl();
        __impl().setAmount(amountValue);
    }
}

/*
 * Wraps an InvoiceAdviceInstructionApplyPaymentOM record so script code can state which payment,
 * by guid, to apply and for what amount. The guid passes straight through __impl() to the record.
 * The amount is a Decimal outward and a BigDecimal inside. Reads wrap the stored value with the
 * Decimal factory injected into the nested Factory, reached through the static factoryRef, and
 * writes take the BigDecimal back out with __impl().
 */
package dw.om.invoices;

import com.dralelor.api.om.v1.invoices.InvoiceAdviceInstructionApplyPaymentOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.util.Decimal;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(name = "InvoiceAdviceInstructionApplyPayment", useIf = OMFeatures.OM_SCRIPTAPI_V1)
public class InvoiceAdviceInstructionApplyPayment
       extends InstructionBase<InvoiceAdviceInstructionApplyPaymentOM, InvoiceAdviceInstructionApplyPayment.Factory> {

    public static class Factory extends InstructionBase.AbstractFactory<InvoiceAdviceInstructionApplyPayment, InvoiceAdviceInstructionApplyPaymentOM> {

        /**
         * Spring fills this; the accessor below is package-private, so only code in this package
         * fetches it.
         */
        @Autowired
        private Decimal.Factory decimalFactory;
        /* package */ Decimal.Factory __DecimalFactory () {
            return decimalFactory;
        }

        @Override
        public InvoiceAdviceInstructionApplyPayment ctor(InvoiceAdviceInstructionApplyPaymentOM iobj) {
            return new InvoiceAdviceInstructionApplyPayment(this, iobj);
        }

    }

    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
    
    private InvoiceAdviceInstructionApplyPayment(Factory factory, InvoiceAdviceInstructionApplyPaymentOM iobj) {
        super(factory, iobj);
    }

    public InvoiceAdviceInstructionApplyPayment() {
        super(factoryRef.get(), Records.newRecord(InvoiceAdviceInstructionApplyPaymentOM.class));
    }

    public String getPaymentGuid() { 
        return __impl().getPaymentGuid();
    }

    public void setPaymentGuid(String payment_guid) { 
        __impl().setPaymentGuid(payment_guid);
    }

    public Decimal getAmount() { 
        return factoryRef.get().__DecimalFactory().wrap(__impl().getAmount());
    }

    public void setAmount(Decimal amount) { 
        // A null Decimal stores null; otherwise its BigDecimal goes into the record.
        BigDecimal amountOM = null;
        if (null != amount) { 
            amountOM = amount.__impl();
        }
        __impl().setAmount(amountOM);
    }

}

/*
 * Wraps an InvoiceAdviceInstructionApplyCreditMemoOM record so script code can describe applying a
 * credit memo: a description, the amount and the credit memo's guid. Strings go straight to and
 * from the record through __impl(). The amount is a Decimal on the script side and a BigDecimal in
 * the record. Reads wrap it with the Decimal factory that Spring injects into the nested Factory,
 * and writes unwrap it.
 */
package dw.om.invoices;

import com.dralelor.api.om.v1.invoices.InvoiceAdviceInstructionApplyCreditMemoOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.util.Decimal;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(name = "InvoiceAdviceInstructionApplyCreditMemo", useIf = OMFeatures.OM_SCRIPTAPI_V1)
public class InvoiceAdviceInstructionApplyCreditMemo
       extends InstructionBase<InvoiceAdviceInstructionApplyCreditMemoOM, InvoiceAdviceInstructionApplyCreditMemo.Factory> {

    public static class Factory extends InstructionBase.AbstractFactory<InvoiceAdviceInstructionApplyCreditMemo, InvoiceAdviceInstructionApplyCreditMemoOM> {

        @Autowired
        private Decimal.Factory decimalFactory;
        /* package */ Decimal.Factory __DecimalFactory () {
            return decimalFactory;
        }

        /**
         * Used when a record already exists; the public constructor covers the case where script
         * code starts a new one.
         */
        @Override
        public InvoiceAdviceInstructionApplyCreditMemo ctor(InvoiceAdviceInstructionApplyCreditMemoOM iobj) {
            return new InvoiceAdviceInstructionApplyCreditMemo(this, iobj);
        }

    }

    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
    
    private InvoiceAdviceInstructionApplyCreditMemo(Factory factory, InvoiceAdviceInstructionApplyCreditMemoOM iobj) {
        super(factory, iobj);
    }

    public InvoiceAdviceInstructionApplyCreditMemo() {
        super(factoryRef.get(), Records.newRecord(InvoiceAdviceInstructionApplyCreditMemoOM.class));
    }

    public String getDescription() { 
        return __impl().getDescription();
    }

    public void setDescription(String description) { 
        __impl().setDescription(description);
    }

    public Decimal getAmount() { 
        return factoryRef.get().__DecimalFactory().wrap(__impl().getAmount());
    }

    public void setAmount(Decimal amount) { 
        // Starting from null lets a null Decimal clear the record's amount instead of
        // dereferencing it.
        BigDecimal amountOM = null;
        if (null != amount) { 
            amountOM = amount.__impl();
        }
        __impl().setAmount(amountOM);
    }

    public String getCreditMemoGuid() { 
        return __impl().getCreditMemoGuid();
    }

    public void setCreditMemoGuid(String credit_memo_guid) { 
        __impl().setCreditMemoGuid(credit_memo_guid);
    }

}

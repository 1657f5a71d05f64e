/*
 * Wraps an InvoiceAdviceInstructionAddTransactionOM record so script code can set up a
 * transaction-adding instruction with a description, reference id, amount and transaction type.
 * Strings pass straight through __impl() to the record. The amount is exchanged as a Decimal,
 * wrapped and unwrapped with the Decimal factory injected into the nested Factory. The type is
 * mapped by constant name between the script enum and the record's own enum.
 */
package dw.om.invoices;

import com.dralelor.api.om.v1.invoices.InvoiceAdviceInstructionAddTransactionOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.InvoiceAdviceTransactionTypeEnum;
import dw.util.Decimal;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(name = "InvoiceAdviceInstructionAddTransaction", useIf = OMFeatures.OM_SCRIPTAPI_V1)
public class InvoiceAdviceInstructionAddTransaction
       extends InstructionBase<InvoiceAdviceInstructionAddTransactionOM, InvoiceAdviceInstructionAddTransaction.Factory> {

    public static class Factory extends InstructionBase.AbstractFactory<InvoiceAdviceInstructionAddTransaction, InvoiceAdviceInstructionAddTransactionOM> {

        @Autowired
        private Decimal.Factory decimalFactory;
        /* package */ Decimal.Factory __DecimalFactory () {
            return decimalFactory;
        }

        @Override
        public InvoiceAdviceInstructionAddTransaction ctor(InvoiceAdviceInstructionAddTransactionOM iobj) {
            return new InvoiceAdviceInstructionAddTransaction(this, iobj);
        }

    }

    /**
     * Static, so every instance and the public constructor share the one Factory lookup.
     */
    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
    
    private InvoiceAdviceInstructionAddTransaction(Factory factory, InvoiceAdviceInstructionAddTransactionOM iobj) {
        super(factory, iobj);
    }

    public InvoiceAdviceInstructionAddTransaction() {
        super(factoryRef.get(), Records.newRecord(InvoiceAdviceInstructionAddTransactionOM.class));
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

    /**
     * Null clears the amount; otherwise the Decimal's BigDecimal is stored.
     */
    public void setAmount(Decimal amount) { 
        BigDecimal amountOM = null;
        if (null != amount) { 
            amountOM = amount.__impl();
        }
        __impl().setAmount(amountOM);
    }

    public String getReferenceId() { 
        return __impl().getReferenceId();
    }

    public void setReferenceId(String reference_id) { 
        __impl().setReferenceId(reference_id);
    }

    public InvoiceAdviceTransactionTypeEnum getTransactionType() { 
        // Reads the record's type twice, once for the null test and once for its name(), which
        // __valueOf turns into the script-side constant; a null type stays null.
        return (null == __impl().getTransactionType()) ? null : InvoiceAdviceTransactionTypeEnum.__valueOf(__impl().getTransactionType().name()); 
    }

    public void setTransactionType(InvoiceAdviceTransactionTypeEnum transaction_type) { 
        // Maps back by the script enum's toString(), so that string must equal a constant name of
        // the record's TransactionTypeEnum; Enum.valueOf throws IllegalArgumentException when none
        // matches. Null clears the field.
        __impl().setTransactionType((null == transaction_type) ? null : InvoiceAdviceInstructionAddTransactionOM.TransactionTypeEnum.valueOf(transaction_type.toString()));
    }

}

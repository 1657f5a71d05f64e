package dw.om.orders;

import com.dralelor.api.om.v1.orders.OrderAdviceInstructionAttachPaymentOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.util.Decimal;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * An instruction to attach a payment to an order.
 */
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "OrderAdviceInstructionAttachPayment")
public class OrderAdviceInstructionAttachPayment extends InstructionBase<OrderAdviceInstructionAttachPaymentOM, OrderAdviceInstructionAttachPayment.Factory> {

    /**
     * Holds the Decimal factory so the amount can be turned back into a script Decimal when read.
     */
    public static class Factory extends InstructionBase.AbstractFactory<OrderAdviceInstructionAttachPayment, OrderAdviceInstructionAttachPaymentOM> {
      //======================
      // Service Dependencies
      //======================
        @Autowired
        private Decimal.Factory decimalFactory ; 

        Decimal.Factory __DecimalFactory() {
            return decimalFactory; 
        }
        
        @Override
        public OrderAdviceInstructionAttachPayment ctor(OrderAdviceInstructionAttachPaymentOM iobj) {
            return new OrderAdviceInstructionAttachPayment(this, iobj);
        }
    }
   //======================
    // Local Services Refs
    //======================
    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
                                            
    //============
    // base Ctor's
    //============
    
    private OrderAdviceInstructionAttachPayment(Factory factory, OrderAdviceInstructionAttachPaymentOM iobj) {
        super(factory, iobj);
    }
    
    public OrderAdviceInstructionAttachPayment() {
        // Starts from an empty record, so guid, reset and amount are all null until set.
        super(factoryRef.get(), Records.newRecord(OrderAdviceInstructionAttachPaymentOM.class));
    }
        
    //=============
    // Properties 
    //=============

/**
 * The guid of the payment to attach.
 */
public String getPaymentGuid() {
    return __impl().getPaymentGuid();
}
    
/**
 * The guid of the payment to attach.
 */
public void setPaymentGuid(String payment_guid) {
    __impl().setPaymentGuid(payment_guid);
}
    
/**
 * If set to true, this indicates a reset of the payment method to the indicated payment object or to no-one.
 */
public Boolean getReset() {
    // Boxed, so three states are possible: true, false, or unset (null).
    return __impl().getReset();
}
    
/**
 * If set to true, this indicates a reset of the payment method to the indicated payment object or to no-one.
 */
public void setReset(Boolean reset) {
    __impl().setReset(reset);
}
    
/**
 * The amount of the payment to assign, if only certain amount (if omitted, the entire balance is assumed to be associated)
 */
public Decimal getAmount() {
    // Converts the stored BigDecimal into a script Decimal each time it is read.
    return factoryRef.get().__DecimalFactory().wrap(__impl().getAmount());
}
    
/**
 * The amount of the payment to assign, if only certain amount (if omitted, the entire balance is assumed to be associated)
 */
public void setAmount(Decimal amount) {
    // Unwraps to the BigDecimal inside the Decimal; a null amount clears the field, which leaves
    // the amount unset.
    __impl().setAmount(amount==null? null:amount.__impl());
}
    
}

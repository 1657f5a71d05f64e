/*
 * Wraps an order transaction execute response record for script code, holding an execute result
 * and an optional fault, both nested records. The Factory's ctor wraps an existing record, while
 * the public constructor uses the Factory bean from factoryRef and a record from
 * Records.newRecord. Each getter fetches that bean and uses one of its two autowired factories to
 * wrap the nested record. Each setter stores the unwrapped record.
 */
package dw.om.orders;

import com.dralelor.api.om.v1.orders.AdviceInstructionOrderTransactionResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Order Transaction Execute Response.
 */
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "AdviceInstructionOrderTransactionResponse")
public class AdviceInstructionOrderTransactionResponse extends ResponseInstructionBase<AdviceInstructionOrderTransactionResponseOM, AdviceInstructionOrderTransactionResponse.Factory> {

    public static class Factory extends ResponseInstructionBase.AbstractFactory<AdviceInstructionOrderTransactionResponse, AdviceInstructionOrderTransactionResponseOM> {
      //======================
      // Service Dependencies
      //======================
        @Autowired
        private AdviceInstructionOrderTransactionExecuteResult.Factory adviceInstructionOrderTransactionExecuteResultFactory ; 

        @Autowired
        private FaultItem.Factory faultItemFactory ; 

        /**
         * These package-private accessors let the outer class's getters reach the autowired
         * factories, which hold values only when Spring created this Factory.
         */
        AdviceInstructionOrderTransactionExecuteResult.Factory __AdviceInstructionOrderTransactionExecuteResultFactory() {
            return adviceInstructionOrderTransactionExecuteResultFactory; 
        }

        FaultItem.Factory __FaultItemFactory() {
            return faultItemFactory; 
        }
        
        @Override
        public AdviceInstructionOrderTransactionResponse ctor(AdviceInstructionOrderTransactionResponseOM iobj) {
            return new AdviceInstructionOrderTransactionResponse(this, iobj);
        }
    }
   //======================
    // Local Services Refs
    //======================
    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
                                            
    //============
    // base Ctor's
    //============
    
    private AdviceInstructionOrderTransactionResponse(Factory factory, AdviceInstructionOrderTransactionResponseOM iobj) {
        super(factory, iobj);
    }
    
    public AdviceInstructionOrderTransactionResponse() {
        super(factoryRef.get(), Records.newRecord(AdviceInstructionOrderTransactionResponseOM.class));
    }
        
    //=============
    // Properties 
    //=============

/**
 * Result
 */
public AdviceInstructionOrderTransactionExecuteResult getResult() {
    // The result record from the response is wrapped by the autowired execute-result factory.
    return factoryRef.get().__AdviceInstructionOrderTransactionExecuteResultFactory().wrap(__impl().getResult());
}
    
/**
 * Result
 */
public void setResult(AdviceInstructionOrderTransactionExecuteResult result) {
    // Null clears the result; otherwise the adapter's __impl() record is stored, and the check
    // avoids calling __impl() on null.
    __impl().setResult(result==null? null:result.__impl());
}
    
/**
 * Fault
 */
public FaultItem getFault() {
    // Looks up the Factory bean on each call, as getResult does.
    return factoryRef.get().__FaultItemFactory().wrap(__impl().getFault());
}
    
/**
 * Fault
 */
public void setFault(FaultItem fault) {
    // Same null handling as setResult, for the fault record.
    __impl().setFault(fault==null? null:fault.__impl());
}
    
}

/*
 * Wraps an advice instruction response record for script code: a plain string result plus fault
 * data. The Factory's ctor wraps an existing record, while the public constructor combines the
 * Factory bean from factoryRef with a record from Records.newRecord. The fault is wrapped on read
 * through the Factory's autowired FaultItem factory and unwrapped with __impl() on write.
 */
package dw.om.orders;

import com.dralelor.api.om.v1.orders.AdviceInstructionResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Advice Instruction Response.
 */
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "AdviceInstructionResponse")
public class AdviceInstructionResponse extends ResponseInstructionBase<AdviceInstructionResponseOM, AdviceInstructionResponse.Factory> {

    public static class Factory extends ResponseInstructionBase.AbstractFactory<AdviceInstructionResponse, AdviceInstructionResponseOM> {
      //======================
      // Service Dependencies
      //======================
        @Autowired
        private FaultItem.Factory faultItemFactory ; 

        FaultItem.Factory __FaultItemFactory() {
            return faultItemFactory; 
        }
        
        @Override
        public AdviceInstructionResponse ctor(AdviceInstructionResponseOM iobj) {
            return new AdviceInstructionResponse(this, iobj);
        }
    }
   //======================
    // Local Services Refs
    //======================
    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
                                            
    //============
    // base Ctor's
    //============
    
    private AdviceInstructionResponse(Factory factory, AdviceInstructionResponseOM iobj) {
        super(factory, iobj);
    }
    
    /**
     * Needs the Factory bean to be available from factoryRef at construction time.
     */
    public AdviceInstructionResponse() {
        super(factoryRef.get(), Records.newRecord(AdviceInstructionResponseOM.class));
    }
        
    //=============
    // Properties 
    //=============

/**
 * Result of instruction
 */
public String getResult() {
    // The result is a plain string, so it passes straight through with no wrapping.
    return __impl().getResult();
}
    
/**
 * Result of instruction
 */
public void setResult(String result) {
    __impl().setResult(result);
}
    
/**
 * Fault data, present if there was an error
 */
public FaultItem getFault() {
    // Fetches the Factory bean via factoryRef on each call, then wraps the raw fault with its
    // FaultItem factory.
    return factoryRef.get().__FaultItemFactory().wrap(__impl().getFault());
}
    
/**
 * Fault data, present if there was an error
 */
public void setFault(FaultItem fault) {
    // A null argument clears the fault, and the check keeps __impl() from being called on null.
    __impl().setFault(fault==null? null:fault.__impl());
}
    
}

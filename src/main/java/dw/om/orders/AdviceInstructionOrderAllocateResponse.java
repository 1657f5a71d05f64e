/*
 * Wraps an order allocate response record for script code, exposing its shipping order strings and
 * an optional fault. The Factory's ctor wraps an existing record, while the public constructor
 * pairs the Factory bean from factoryRef with a record from Records.newRecord. Nested values are
 * wrapped on read and unwrapped with __impl() on write.
 */
package dw.om.orders;

import com.dralelor.api.om.v1.orders.AdviceInstructionOrderAllocateResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.scriptobject.JSArray;
import com.dralelor.core.script.capi.adapter.scriptobject.JSIterable;
import com.dralelor.core.script.util.JSCollectionHelper;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * OrderAllocateInstruction Response.
 */
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "AdviceInstructionOrderAllocateResponse")
public class AdviceInstructionOrderAllocateResponse extends ResponseInstructionBase<AdviceInstructionOrderAllocateResponseOM, AdviceInstructionOrderAllocateResponse.Factory> {

    public static class Factory extends ResponseInstructionBase.AbstractFactory<AdviceInstructionOrderAllocateResponse, AdviceInstructionOrderAllocateResponseOM> {
      //======================
      // Service Dependencies
      //======================
        @Autowired
        private FaultItem.Factory faultItemFactory ; 

        /**
         * Gives getFault access to the autowired faultItemFactory, which is only filled in when
         * Spring creates this Factory.
         */
        FaultItem.Factory __FaultItemFactory() {
            return faultItemFactory; 
        }
        
        @Override
        public AdviceInstructionOrderAllocateResponse ctor(AdviceInstructionOrderAllocateResponseOM iobj) {
            return new AdviceInstructionOrderAllocateResponse(this, iobj);
        }
    }
   //======================
    // Local Services Refs
    //======================
    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
                                            
    //============
    // base Ctor's
    //============
    
    private AdviceInstructionOrderAllocateResponse(Factory factory, AdviceInstructionOrderAllocateResponseOM iobj) {
        super(factory, iobj);
    }
    
    public AdviceInstructionOrderAllocateResponse() {
        super(factoryRef.get(), Records.newRecord(AdviceInstructionOrderAllocateResponseOM.class));
    }
        
    //=============
    // Properties 
    //=============

public JSArray getShippingOrders() {
    // Converts the record's list into a script array typed as String.
    return JSCollectionHelper.createArray(__impl().getShippingOrders(), String.class);
}
    
public void setShippingOrders(JSIterable shipping_orders) {
    // Unpacks the script iterable into a String list before storing it on the record.
    __impl().setShippingOrders(JSCollectionHelper.unpackAsList(shipping_orders, String.class));
}
    
/**
 * Fault
 */
public FaultItem getFault() {
    // Looks up the Factory bean on each call and uses its autowired FaultItem factory to wrap the
    // raw fault.
    return factoryRef.get().__FaultItemFactory().wrap(__impl().getFault());
}
    
/**
 * Fault
 */
public void setFault(FaultItem fault) {
    // A null argument clears the fault, and the check keeps __impl() from being called on null.
    __impl().setFault(fault==null? null:fault.__impl());
}
    
}

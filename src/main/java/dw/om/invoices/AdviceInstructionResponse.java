/*
 * Wraps an AdviceInstructionResponseOM record so script code can read and write its result string
 * and fault. Each accessor reaches the record through __impl(), and strings pass through
 * unchanged. The fault is exchanged as a FaultItem: reads wrap the raw FaultItemOM with the
 * FaultItem factory that Spring injects into the nested Factory, and writes unwrap it again.
 */
package dw.om.invoices;

import com.dralelor.api.om.v1.common.FaultItemOM;
import com.dralelor.api.om.v1.invoices.AdviceInstructionResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(name = "AdviceInstructionResponse", useIf = OMFeatures.OM_SCRIPTAPI_V1)
public class AdviceInstructionResponse
       extends ResponseInstructionBase<AdviceInstructionResponseOM, AdviceInstructionResponse.Factory> {

    public static class Factory extends ResponseInstructionBase.AbstractFactory<AdviceInstructionResponse, AdviceInstructionResponseOM> {

        /**
         * Injected by Spring; instances reach it only through factoryRef and the package-private
         * accessor below.
         */
        @Autowired
        private FaultItem.Factory faultItemFactory;
        /* package */ FaultItem.Factory __FaultItemFactory () {
            return faultItemFactory;
        }

        @Override
        public AdviceInstructionResponse ctor(AdviceInstructionResponseOM iobj) {
            return new AdviceInstructionResponse(this, iobj);
        }

    }

    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
    
    private AdviceInstructionResponse(Factory factory, AdviceInstructionResponseOM iobj) {
        super(factory, iobj);
    }

    /**
     * Starts from a new record made by Records.newRecord, for script code that builds a response
     * itself rather than receiving one.
     */
    public AdviceInstructionResponse() {
        super(factoryRef.get(), Records.newRecord(AdviceInstructionResponseOM.class));
    }

    public String getResult() { 
        return __impl().getResult();
    }

    public void setResult(String result) { 
        __impl().setResult(result);
    }

    public FaultItem getFault() { 
        return factoryRef.get().__FaultItemFactory().wrap(__impl().getFault());
    }

    public void setFault(FaultItem fault) { 
        // A null fault clears the record's fault rather than calling __impl() on null.
        FaultItemOM faultOM = null;
        if (null != fault) { 
            faultOM = fault.__impl();
        }
        __impl().setFault(faultOM);
    }

}

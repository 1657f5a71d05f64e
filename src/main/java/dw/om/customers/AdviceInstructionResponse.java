/*
 * Wraps an AdviceInstructionResponseOM record as a script-facing object, registered under its
 * OMVersion name when OM_SCRIPTAPI_V1 applies. Instances come from Factory.ctor, which wraps an
 * existing record, or from the public no-argument constructor, which wraps a fresh record from
 * Records.newRecord. The result string passes straight through to the record. The fault is
 * converted between the FaultItem wrapper and FaultItemOM in both directions, using the FaultItem
 * factory reached through the static factoryRef.
 */
package dw.om.customers;

import com.dralelor.api.om.v1.common.FaultItemOM;
import com.dralelor.api.om.v1.customers.AdviceInstructionResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "AdviceInstructionResponse")
public class AdviceInstructionResponse extends ResponseInstructionBase<AdviceInstructionResponseOM, AdviceInstructionResponse.Factory> {
    
    private static final BeanRef<AdviceInstructionResponse.Factory> factoryRef = new BeanRef(AdviceInstructionResponse.Factory.class);
    
    public static class Factory extends AbstractFactory<AdviceInstructionResponse, AdviceInstructionResponseOM> {

        /**
         * Set by Spring autowiring; getFault reaches it through the package-private accessor below
         * instead of keeping its own reference.
         */
        @Autowired
        private FaultItem.Factory faultItemFactory;

        FaultItem.Factory __FaultItemFactory() {
            return faultItemFactory;
        }

        @Override
        public AdviceInstructionResponse ctor(AdviceInstructionResponseOM iobj) {
            return new AdviceInstructionResponse(this, iobj);
        }
    }

    private AdviceInstructionResponse(AdviceInstructionResponse.Factory factory, AdviceInstructionResponseOM iobj) {
        super(factory, iobj);
    }

    public AdviceInstructionResponse() {
        super(factoryRef.get(), Records.newRecord(AdviceInstructionResponseOM.class));
    }// default constructor

    public String getResult() {
        return __impl().getResult();
    }

    public void setResult(final String result) {
        __impl().setResult(result);
    }

    public FaultItem getFault() {
        return factoryRef.get().__FaultItemFactory().wrap(__impl().getFault());
    }

    public void setFault(final FaultItem fault) {
        // A null fault clears the record's fault; otherwise the record receives the FaultItemOM
        // returned by the wrapper's __impl.
        final FaultItemOM faultOM = fault == null ? null : fault.__impl();
        __impl().setFault(faultOM);
    }
}

/*
 * Wraps an AdviceInstructionResponseOM record so script code can read and write its result string
 * and its fault. The nested Factory builds wrappers around records that already exist. The same
 * factory, resolved through the static factoryRef, also holds an injected FaultItem factory, which
 * getFault uses to turn the stored fault record into a FaultItem.
 */
package dw.om.payments;

import com.dralelor.api.om.v1.payments.AdviceInstructionResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "AdviceInstructionResponse")
public class AdviceInstructionResponse extends ResponseInstructionBase<AdviceInstructionResponseOM, AdviceInstructionResponse.Factory> {

    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

    public static class Factory extends AbstractFactory<AdviceInstructionResponse, AdviceInstructionResponseOM>

    {

        @Autowired
private FaultItem.Factory faultItemFactory;
/**
 * Package-private so wrapper instances, which reach the factory only through factoryRef, can get
 * at the injected fault factory.
 */
FaultItem.Factory __FaultItemFactory() { return faultItemFactory; }

        @Override
        public AdviceInstructionResponse ctor(final AdviceInstructionResponseOM iobj) {
            return new AdviceInstructionResponse(this, iobj);
        }

    }

    private AdviceInstructionResponse(final Factory factory, final AdviceInstructionResponseOM iobj) {
        super(factory, iobj);
    }

    /**
     * Script-side construction starts from a new empty record and the factory from factoryRef,
     * whereas ctor wraps an existing record.
     */
    public AdviceInstructionResponse() {
        super(factoryRef.get(), Records.newRecord(AdviceInstructionResponseOM.class));
    }

    public String getResult() {
        return __impl().getResult();
    }

    public void setResult(final String result) {
        __impl().setResult(result);
    }

    public FaultItem getFault() {
        // The fault is converted from the record on each read through the injected FaultItem
        // factory.
        return factoryRef.get().__FaultItemFactory().wrap(__impl().getFault());
    }

    public void setFault(final FaultItem fault) {
    // Stores the FaultItem's backing record, not the wrapper itself; a null argument is passed on
    // as null instead of being dereferenced.
    __impl().setFault(fault == null ? null : fault.__impl());
    }
}

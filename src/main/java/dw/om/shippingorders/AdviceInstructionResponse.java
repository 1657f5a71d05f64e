/*
 * Script-facing wrapper around an AdviceInstructionResponseOM record whose result is a plain
 * string and whose fault is a nested record wrapped as a FaultItem. Base fields come from
 * ResponseInstructionBase. The Factory wraps existing records, while the public constructor starts
 * from a new empty one.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.AdviceInstructionResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(
    useIf = OMFeatures.OM_SCRIPTAPI_V1, 
    name = "AdviceInstructionResponse"
)
public class AdviceInstructionResponse
    extends ResponseInstructionBase<AdviceInstructionResponseOM, AdviceInstructionResponse.Factory>
{
    public static class Factory
        extends ResponseInstructionBase.AbstractFactory<AdviceInstructionResponse, AdviceInstructionResponseOM>
    {
        @Autowired
        private FaultItem.Factory faultItemFactory;
        FaultItem.Factory __FaultItemFactory() { return faultItemFactory; }
        @Override
        public AdviceInstructionResponse ctor(AdviceInstructionResponseOM iobj)
        {
            // Passes this factory to the wrapper along with the record it wraps.
            return new AdviceInstructionResponse(this, iobj);
        }
    }

    private AdviceInstructionResponse(Factory factory, AdviceInstructionResponseOM iobj)
    {
        super(factory, iobj);
    }

    /**
     * Wraps a new empty record, so factoryRef has to resolve the Factory at construction time.
     */
    public AdviceInstructionResponse()
    {
        super(
                factoryRef.get(),
                Records.newRecord(AdviceInstructionResponseOM.class)
        );
    }

    /**
     * The string passes through unchanged in both directions; unlike the fulfill response, no item
     * wrapping is involved.
     */
    public String getResult()
    {
        return __impl().getResult();
    }

    public void setResult(String result)
    {
        __impl().setResult(result);
    }

    public FaultItem getFault()
    {
        // Wrapped on every call by the FaultItem factory injected into this class's Factory.
        return factoryRef.get().__FaultItemFactory().wrap(
            __impl().getFault()
        );
    }

    public void setFault(FaultItem fault)
    {
        // Null clears the fault; otherwise the FaultItemOM behind the wrapper is stored.
        __impl().setFault((fault == null) ? null : fault.__impl());
    }

    /**
     * Static lookup of the Factory used by the public constructor and getFault.
     */
    private static final BeanRef<Factory> factoryRef =
        new BeanRef<>(Factory.class);

}

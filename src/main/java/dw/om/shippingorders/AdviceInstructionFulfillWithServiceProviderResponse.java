/*
 * Script-facing wrapper around an AdviceInstructionFulfillWithServiceProviderResponseOM record. It
 * adds a structured result and a fault to the fields inherited from ResponseInstructionBase. Reads
 * go through __impl() to the record, and nested records are wrapped by child factories injected
 * into Factory. Writes unwrap script objects back to their records with __impl(). Instances come
 * from Factory.ctor around an existing record, or from the public constructor, which starts from a
 * new empty record.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.AdviceInstructionFulfillWithServiceProviderResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(
    useIf = OMFeatures.OM_SCRIPTAPI_V1, 
    name = "AdviceInstructionFulfillWithServiceProviderResponse"
)
public class AdviceInstructionFulfillWithServiceProviderResponse
    extends ResponseInstructionBase<AdviceInstructionFulfillWithServiceProviderResponseOM, AdviceInstructionFulfillWithServiceProviderResponse.Factory>
{
    /**
     * Builds wrappers for existing records and holds the injected child factories that the getters
     * use to wrap the nested result and fault records.
     */
    public static class Factory
        extends ResponseInstructionBase.AbstractFactory<AdviceInstructionFulfillWithServiceProviderResponse, AdviceInstructionFulfillWithServiceProviderResponseOM>
    {
        @Autowired
        private FulfillWithServiceProviderResultItem.Factory fulfillWithServiceProviderResultItemFactory;
        /**
         * Package-private accessor, because instance methods reach the Factory only through the
         * static factoryRef and need this injected field.
         */
        FulfillWithServiceProviderResultItem.Factory __FulfillWithServiceProviderResultItemFactory() { return fulfillWithServiceProviderResultItemFactory; }
        @Autowired
        private FaultItem.Factory faultItemFactory;
        FaultItem.Factory __FaultItemFactory() { return faultItemFactory; }
        @Override
        public AdviceInstructionFulfillWithServiceProviderResponse ctor(AdviceInstructionFulfillWithServiceProviderResponseOM iobj)
        {
            // Hands this factory to the new wrapper together with the record it wraps.
            return new AdviceInstructionFulfillWithServiceProviderResponse(this, iobj);
        }
    }

    private AdviceInstructionFulfillWithServiceProviderResponse(Factory factory, AdviceInstructionFulfillWithServiceProviderResponseOM iobj)
    {
        super(factory, iobj);
    }

    /**
     * Wraps a new empty record from Records.newRecord, so factoryRef has to resolve the Factory
     * when this runs.
     */
    public AdviceInstructionFulfillWithServiceProviderResponse()
    {
        super(
                factoryRef.get(),
                Records.newRecord(AdviceInstructionFulfillWithServiceProviderResponseOM.class)
        );
    }

    /**
     * Wraps whatever result the record holds at the time of each call, using the item factory
     * injected into Factory.
     */
    public FulfillWithServiceProviderResultItem getResult()
    {
        return factoryRef.get().__FulfillWithServiceProviderResultItemFactory().wrap(
            __impl().getResult()
        );
    }

    public void setResult(FulfillWithServiceProviderResultItem result)
    {
        // Null clears the result; otherwise the FulfillWithServiceProviderResultItemOM behind the
        // wrapper is stored.
        __impl().setResult((result == null) ? null : result.__impl());
    }

    /**
     * Wraps the record's current fault through the FaultItem factory held by this class's Factory.
     */
    public FaultItem getFault()
    {
        return factoryRef.get().__FaultItemFactory().wrap(
            __impl().getFault()
        );
    }

    public void setFault(FaultItem fault)
    {
        // Null handling matches setResult, applied to the FaultItemOM behind the wrapper.
        __impl().setFault((fault == null) ? null : fault.__impl());
    }

    /**
     * Shared by all instances; the public constructor and both getters look up the Factory through
     * it.
     */
    private static final BeanRef<Factory> factoryRef =
        new BeanRef<>(Factory.class);

}

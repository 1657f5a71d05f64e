package dw.om.inventory;

import com.dralelor.api.om.v1.inventory.AdviceInstructionResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

/**
 ** Represents the response to an advice instruction.
 */
@OMVersion(
    useIf = OMFeatures.OM_SCRIPTAPI_V1,
    name = "AdviceInstructionResponse"
)
public class AdviceInstructionResponse extends ResponseInstructionBase<AdviceInstructionResponseOM, AdviceInstructionResponse.Factory>
{
    /**
     * Resolved through the bean container so the no-argument constructor can obtain the factory
     * without injection.
     */
    private static final BeanRef<AdviceInstructionResponse.Factory> factoryRef = new BeanRef<>(AdviceInstructionResponse.Factory.class);

    /**
     ** Instances of {@link AdviceInstructionResponse} class are created using an instance of this factory class.
     ** <p/>
     ** The factory wraps an instance of the {@link AdviceInstructionResponseOM} interface.
     **
     ** @see #wrap(AdviceInstructionResponseOM)
     */
    public static class Factory extends AbstractFactory<AdviceInstructionResponse, AdviceInstructionResponseOM>
    {
        @Autowired
        private FaultItem.Factory faultItemFactory;

        /**
         * Package-private so only wrappers in this package reach the injected fault factory.
         */
        FaultItem.Factory __FaultItemFactory()
        {
            return faultItemFactory;
        }

        @Override
        public AdviceInstructionResponse ctor(AdviceInstructionResponseOM iobj)
        {
            return new AdviceInstructionResponse(this, iobj);
        }
    }

    // Constructor for Factory wrap method.
    private AdviceInstructionResponse(AdviceInstructionResponse.Factory factory, AdviceInstructionResponseOM iobj)
    {
        super(factory, iobj);
    }

    // Constructor for instance creation.
    public AdviceInstructionResponse()
    {
        // A new instance wraps an empty record; result and fault stay null until set.
        super(factoryRef.get(), Records.newRecord(AdviceInstructionResponseOM.class));
    }

    /**
     ** Result of the instruction.
     *
     ** @return  Result of the instruction.
     */
    public String getResult()
    {
        return __impl().getResult();
    }

    /**
     ** Result of the instruction.
     *
     ** @param  val    Result of the instruction.
     */
    public void setResult(String val)
    {
        __impl().setResult(val);
    }

    /**
     ** Fault related to the instruction.
     *
     ** @return  Fault related to the instruction.
     */
    public FaultItem getFault()
    {
        // Wraps the underlying fault record each time it is read, so mutations through the
        // returned wrapper reach this response's record.
        return factoryRef.get().__FaultItemFactory().wrap(__impl().getFault());
    }

    /**
     ** Fault related to the instruction.
     *
     ** @param  val    Fault related to the instruction.
     */
    public void setFault(FaultItem val)
    {
        // Null is passed through to clear the fault; otherwise the wrapper's record itself is
        // stored.
        __impl().setFault((val == null ) ? null : val.__impl());
    }

}

package dw.om.inventory;

import com.dralelor.api.om.v1.inventory.AdviceInstructionGuidResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

/**
 ** Represents a response to an advice instruction that carries a GUID result.
 */
@OMVersion(
    useIf = OMFeatures.OM_SCRIPTAPI_V1,
    name = "AdviceInstructionGuidResponse"
)
public class AdviceInstructionGuidResponse extends ResponseInstructionBase<AdviceInstructionGuidResponseOM, AdviceInstructionGuidResponse.Factory>
{
    /**
     * The factory bean is resolved through this reference on each use, so the public constructor
     * and the fault getter share the single container-managed factory.
     */
    private static final BeanRef<AdviceInstructionGuidResponse.Factory> factoryRef = new BeanRef<>(AdviceInstructionGuidResponse.Factory.class);

    /**
     ** Instances of {@link AdviceInstructionGuidResponse} class are created using an instance of this factory class.
     ** <p/>
     ** The factory wraps an instance of the {@link AdviceInstructionGuidResponseOM} interface.
     **
     ** @see #wrap(AdviceInstructionGuidResponseOM)
     */
    public static class Factory extends AbstractFactory<AdviceInstructionGuidResponse, AdviceInstructionGuidResponseOM>
    {
        @Autowired
        private FaultItem.Factory faultItemFactory;

        /**
         * Package-private accessor so the wrapper can reach the injected fault factory from a
         * static context via factoryRef.
         */
        FaultItem.Factory __FaultItemFactory()
        {
            return faultItemFactory;
        }

        @Override
        public AdviceInstructionGuidResponse ctor(AdviceInstructionGuidResponseOM iobj)
        {
            // Called by the inherited wrap; each call builds a fresh wrapper around the given
            // record.
            return new AdviceInstructionGuidResponse(this, iobj);
        }
    }

    // Constructor for Factory wrap method.
    private AdviceInstructionGuidResponse(AdviceInstructionGuidResponse.Factory factory, AdviceInstructionGuidResponseOM iobj)
    {
        super(factory, iobj);
    }

    // Constructor for instance creation.
    public AdviceInstructionGuidResponse()
    {
        // Starts from an empty record, so every field reads null until set.
        super(factoryRef.get(), Records.newRecord(AdviceInstructionGuidResponseOM.class));
    }

    /**
     ** The result of the advice instruction.
     *
     ** @return  The result of the advice instruction.
     */
    public String getResult()
    {
        return __impl().getResult();
    }

    /**
     ** The result of the advice instruction.
     *
     ** @param  val    The result of the advice instruction.
     */
    public void setResult(String val)
    {
        __impl().setResult(val);
    }

    /**
     ** The fault information.
     *
     ** @return  The fault information.
     */
    public FaultItem getFault()
    {
        // The stored fault record is wrapped anew on every call, so two calls need not return the
        // same FaultItem instance.
        return factoryRef.get().__FaultItemFactory().wrap(__impl().getFault());
    }

    /**
     ** The fault information.
     *
     ** @param  val    The fault information.
     */
    public void setFault(FaultItem val)
    {
        // A null fault clears the field instead of failing on __impl().
        __impl().setFault((val == null ) ? null : val.__impl());
    }
}

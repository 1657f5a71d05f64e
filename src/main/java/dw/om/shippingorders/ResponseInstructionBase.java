/*
 * Abstract base for response wrappers, holding an instruction type, a fault item and a success
 * flag on records that extend ResponseInstructionBaseOM. Each subclass supplies its record type T
 * and its own factory type F, which is bounded by AbstractFactory. The nested Factory does not
 * construct instances itself: ctor passes the record to GenericAdapterFactory.toAPI and casts the
 * result. The base getters use this class's own static factoryRef rather than the subclass
 * factory.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ResponseInstructionBaseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.GenericAdapterFactory;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(
    useIf = OMFeatures.OM_SCRIPTAPI_V1, 
    name = "ResponseInstructionBase"
)
public abstract class ResponseInstructionBase<T extends ResponseInstructionBaseOM, F extends ResponseInstructionBase.AbstractFactory<?, ?>>
    extends Adapter2<T, F>
{
    /**
     * Empty bound for F, so every subclass factory is a SimpleAdapterFactory over its wrapper and
     * record types.
     */
    public static abstract class AbstractFactory<T extends Adapter<S>, S>
        extends SimpleAdapterFactory<T, S>
    {
    }

    public static class Factory
        extends SimpleAdapterFactory<ResponseInstructionBase<ResponseInstructionBaseOM, AbstractFactory<?, ?>>, ResponseInstructionBaseOM>
    {
        @Autowired
        private FaultItem.Factory faultItemFactory;
        FaultItem.Factory __FaultItemFactory() { return faultItemFactory; }
        @Autowired
        private GenericAdapterFactory genericAdapterFactory;
        GenericAdapterFactory __GenericAdapterFactory() { return genericAdapterFactory; }
        @Override
        public ResponseInstructionBase ctor(ResponseInstructionBaseOM iobj)
        {
            // The cast requires toAPI to return a ResponseInstructionBase for this record; any
            // other object makes the cast throw ClassCastException.
            return (ResponseInstructionBase)genericAdapterFactory.toAPI(iobj);
        }
    }

    /**
     * Protected so only subclasses build instances, each passing its own factory and typed record.
     */
    protected ResponseInstructionBase(F factory, T record)
    {
        super(factory, record);
    }

    public String getInstructionType()
    {
        return __impl().getInstructionType();
    }

    public void setInstructionType(String instruction_type)
    {
        __impl().setInstructionType(instruction_type);
    }

    /**
     * Uses the base Factory's FaultItem factory rather than the subclass factory F, so this getter
     * works the same for every subclass.
     */
    public FaultItem getFaultItem()
    {
        return factoryRef.get().__FaultItemFactory().wrap(
            __impl().getFaultItem()
        );
    }

    public void setFaultItem(FaultItem item)
    {
        __impl().setFaultItem((item == null) ? null : item.__impl());
    }

    /**
     * Boxed Boolean, so the value can be null as well as true or false.
     */
    public Boolean getSuccess()
    {
        return __impl().getSuccess();
    }

    public void setSuccess(Boolean success)
    {
        __impl().setSuccess(success);
    }

    /**
     * Resolves the base Factory, which the fault item getter needs for its injected FaultItem
     * factory.
     */
    private static final BeanRef<Factory> factoryRef =
        new BeanRef<>(Factory.class);

}

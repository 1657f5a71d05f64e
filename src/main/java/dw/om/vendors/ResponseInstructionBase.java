/*
 * Base for response-instruction wrappers that holds the instruction type, fault item and success
 * flag found on every ResponseInstructionBaseOM record. Each accessor forwards to the record from
 * __impl(). Subclasses pass their own factory type as F and record type as T to the protected
 * constructor. The nested Factory does not construct objects itself: ctor hands the record to the
 * injected GenericAdapterFactory and casts what toAPI returns, so the concrete wrapper class is
 * picked there.
 */
package dw.om.vendors;

import com.dralelor.api.om.v1.vendors.ResponseInstructionBaseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.GenericAdapterFactory;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf=OMFeatures.OM_SCRIPTAPI_V1, name="ResponseInstructionBase" )
public abstract class ResponseInstructionBase<T extends ResponseInstructionBaseOM, F extends ResponseInstructionBase.AbstractFactory<?, ?>> extends Adapter2<T, F>
{
    /**
     * Default Abstract Factory.
     */

    public static abstract class AbstractFactory<T extends Adapter<S>, S>
        extends SimpleAdapterFactory<T, S>
    {
    }

    protected ResponseInstructionBase( F factory, T record )
    {
        super( factory, record );
    }
    
    /**
     * Separate from any subclass's factoryRef; used here only by getFaultItem to reach
     * FaultItem.Factory.
     */
    private static final BeanRef<Factory> factoryRef = new BeanRef<>(Factory.class);

    public static class Factory extends SimpleAdapterFactory<ResponseInstructionBase<ResponseInstructionBaseOM, AbstractFactory<?, ?>>, ResponseInstructionBaseOM> {
    	@Autowired private FaultItem.Factory faultItemFactory;
    	@Autowired private GenericAdapterFactory genericAdapterFactory;
    	FaultItem.Factory __FaultItemFactory()  { return faultItemFactory; }
    	GenericAdapterFactory __GenericAdapterFactory()  {return genericAdapterFactory; }

    	public ResponseInstructionBase ctor( ResponseInstructionBaseOM iobj )
        {
    		// Raw cast: a non-null toAPI result that is not a ResponseInstructionBase throws
    		// ClassCastException here.
    		return (ResponseInstructionBase)genericAdapterFactory.toAPI( iobj );
        }

    }

    public String getInstructionType()
    {
        return __impl().getInstructionType();
    }

    public void setInstructionType(String instruction_type)
    {
        __impl().setInstructionType( instruction_type );
    }

    public FaultItem getFaultItem()
    {
        return factoryRef.get().__FaultItemFactory().wrap( __impl().getFaultItem() );
    }

    public void setFaultItem(FaultItem item)
    {
        __impl().setFaultItem( (item == null ? null : item.__impl()) );
    }

    /**
     * Boxed, so callers must check for null before unboxing, for example after setSuccess(null).
     */
    public Boolean getSuccess()
    {
        return __impl().getSuccess();
    }

    public void setSuccess(Boolean success)
    {
        __impl().setSuccess( success );
    }
}

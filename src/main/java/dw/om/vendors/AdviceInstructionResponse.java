/*
 * Exposes an AdviceInstructionResponseOM record to script code as a bean with result and fault
 * accessors. Each accessor reads or writes the record returned by __impl(). Instances come either
 * from Factory.ctor, which wraps an existing record, or from the public no-arg constructor, which
 * builds a fresh record with Records.newRecord. Both getFault and the no-arg constructor go
 * through the static factoryRef to the Factory bean, so that bean and its injected
 * FaultItem.Factory have to be available before either is used.
 */
package dw.om.vendors;

import com.dralelor.api.om.v1.common.FaultItemOM;
import com.dralelor.api.om.v1.vendors.AdviceInstructionResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "AdviceInstructionResponse")
public class AdviceInstructionResponse extends ResponseInstructionBase<AdviceInstructionResponseOM, AdviceInstructionResponse.Factory> {
	/**
	 * Shared by all instances; the object itself keeps no FaultItem.Factory, so getFault reaches
	 * it through this bean.
	 */
	private static final BeanRef< Factory > factoryRef = new BeanRef<>( Factory.class );

    /**
     * Factory for {@link AdviceInstructionResponse} Business Objects.
     */
    public static class Factory extends ResponseInstructionBase.AbstractFactory<AdviceInstructionResponse, AdviceInstructionResponseOM>
    {
    	@Autowired private FaultItem.Factory faultItemFactory;
        /**
         * Package-private so the outer class can reach the injected factory; returns null until
         * Spring has wired the field.
         */
        FaultItem.Factory __FaultItemFactory()
        {
            return faultItemFactory;
        }

        /**
         * Constructor for a new object.
         *
         * @param iobj The implementation of this object.
         * @return the {@link AdviceInstructionResponse} Object.
         */
        @Override
        public AdviceInstructionResponse ctor( AdviceInstructionResponseOM iobj )
        {
            return new AdviceInstructionResponse( this, iobj );
        }
    }


    /**
     * Private, so outside code gets wrapping instances of existing records only through
     * Factory.ctor.
     */
    private AdviceInstructionResponse( Factory factory, AdviceInstructionResponseOM iobj )
    {
        super( factory, iobj );
    }

    public AdviceInstructionResponse()
    {
        super( factoryRef.get(), Records.newRecord( AdviceInstructionResponseOM.class ) );
    }

    public String getResult()
    {
        return __impl().getResult();
    }

    public void setResult(String result)
    {
        __impl().setResult( result );
    }

    public FaultItem getFault()
    {
        return factoryRef.get().__FaultItemFactory().wrap( __impl().getFault() );
    }

    public void setFault(FaultItem fault)
    {
        FaultItemOM faultOM;
        // A null FaultItem clears the record's fault rather than calling __impl() on null.
        if ( fault == null )
        {
            faultOM = null;
        }
        else
        {
           // Stores the FaultItemOM record that the FaultItem wraps.
           faultOM = fault.__impl();
        }
       __impl().setFault( faultOM );
    }
}

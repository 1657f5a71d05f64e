/*
 * Wraps an AdviceInstructionResponseOM record as a script-facing object that holds a result string
 * and an optional fault. The nested Factory's ctor wraps an existing record, while the public
 * no-arg constructor gets the Factory bean through factoryRef and starts from a new record.
 * Getters and setters read and write the wrapped record through __impl(), and the fault is
 * converted through the FaultItem factory that is injected into the Factory.
 */
package dw.om.items;

import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.FaultItem;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(name="AdviceInstructionResponse", useIf=OMFeatures.OM_SCRIPTAPI_V1)
public class AdviceInstructionResponse extends ResponseInstructionBase<com.dralelor.api.om.v1.items.AdviceInstructionResponseOM, AdviceInstructionResponse.Factory>
{
    
    /**
     * Shared static handle to the Factory bean, so the public constructor and getFault only work
     * once that bean can be resolved.
     */
    private static final BeanRef<AdviceInstructionResponse.Factory> factoryRef = new BeanRef( AdviceInstructionResponse.Factory.class);
    
    public static class Factory extends ResponseInstructionBase.AbstractFactory< AdviceInstructionResponse, com.dralelor.api.om.v1.items.AdviceInstructionResponseOM>
    {
        @Autowired
        private FaultItem.Factory faultItemFactory;
        
        /**
         * Package-private accessor that lets getFault reach the injected FaultItem factory through
         * factoryRef.
         */
        FaultItem.Factory __FaultItemFactory()
        {
            return faultItemFactory;
        }
        
        @Override
        public  AdviceInstructionResponse ctor( com.dralelor.api.om.v1.items.AdviceInstructionResponseOM iobj)
        {
            return new  AdviceInstructionResponse( this, iobj);
        }
    }
    
    private AdviceInstructionResponse(AdviceInstructionResponse.Factory factory, com.dralelor.api.om.v1.items.AdviceInstructionResponseOM iobj)
    {
        super( factory, iobj);
    }
    public  AdviceInstructionResponse()
    {
        super( factoryRef.get(), Records.newRecord( com.dralelor.api.om.v1.items.AdviceInstructionResponseOM.class));
    }
    
    public String getResult(  )
    {
         return __impl().getResult();
    }
    
    public  void setResult( String result)
    {
        __impl().setResult(result);
    }
    
    public FaultItem getFault(  )
    {
        // The record's fault is wrapped anew on each call, and this class keeps no cached
        // FaultItem.
        return factoryRef.get().__FaultItemFactory().wrap( __impl().getFault());
    }
    
    public  void setFault( FaultItem fault)
    {
        // Passing null clears the fault; otherwise the record behind the given FaultItem is
        // stored.
        __impl().setFault((fault==null)?null:fault.__impl());
    }
}

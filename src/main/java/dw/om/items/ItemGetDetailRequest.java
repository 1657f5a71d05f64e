/*
 * Wraps an ItemGetDetailRequestOM record as a script-facing request that holds an expansion choice
 * and a list of object keys. The Factory's ctor wraps an existing record, while the public
 * constructor resolves the Factory through factoryRef and wraps a new record. The expand property
 * converts between the script enum and the record's ExpandEnum by constant name. The keys are
 * converted between script arrays or iterables and lists of ObjectKeyOM by JSCollectionHelper.
 */
package dw.om.items;

import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ItemExpansionTypesEnum;

/**
 * <p>The item detail request combines all parameters to use for retrieving Item records</p> 
 */
@OMVersion(name="ItemGetDetailRequest", useIf=OMFeatures.OM_SCRIPTAPI_V1)
public class ItemGetDetailRequest extends Adapter2<com.dralelor.api.om.v1.items.ItemGetDetailRequestOM, ItemGetDetailRequest.Factory>
{
    
    private static final BeanRef<ItemGetDetailRequest.Factory> factoryRef = new BeanRef( ItemGetDetailRequest.Factory.class);
    
    public static class Factory extends SimpleAdapterFactory< ItemGetDetailRequest, com.dralelor.api.om.v1.items.ItemGetDetailRequestOM>
    {
        
        @Override
        public  ItemGetDetailRequest ctor( com.dralelor.api.om.v1.items.ItemGetDetailRequestOM iobj)
        {
            return new  ItemGetDetailRequest( this, iobj);
        }
    }
    
    private ItemGetDetailRequest(ItemGetDetailRequest.Factory factory, com.dralelor.api.om.v1.items.ItemGetDetailRequestOM iobj)
    {
        super( factory, iobj);
    }
    public  ItemGetDetailRequest()
    {
        // Each no-arg instance starts from its own new record, so a script can build a request and
        // then fill in expand and keys.
        super( factoryRef.get(), Records.newRecord( com.dralelor.api.om.v1.items.ItemGetDetailRequestOM.class));
    }
    
    /**
     * <p>Object from which to fetch data.</p> 
     */
    public ItemExpansionTypesEnum getExpand(  )
    {
         // The record constant's name() is looked up with ItemExpansionTypesEnum.__valueOf, and a
         // null record value gives null.
         return __impl().getExpand()==null?null:ItemExpansionTypesEnum. __valueOf(__impl().getExpand().name());
    }
    
    public  void setExpand( ItemExpansionTypesEnum expand)
    {
        // Enum.valueOf throws IllegalArgumentException when no ExpandEnum constant matches, and a
        // round trip holds only while the script enum's toString returns the same text the getter
        // reads with name().
        __impl().setExpand(expand==null?null:com.dralelor.api.om.v1.items.ItemGetDetailRequestOM.ExpandEnum.valueOf( expand.toString()));
    }
    
    /**
     * <p>The keys are used to specify which items are to be retrieved.</p> 
     */
    public com.dralelor.core.script.capi.adapter.scriptobject.JSArray getKeys(  )
    {
        // Builds a script array from the record's key list, with the elements typed as
        // ObjectKeyOM.
        return com.dralelor.core.script.util.JSCollectionHelper.createArray( __impl().getKeys(),  com.dralelor.api.om.v1.common.ObjectKeyOM.class);
    }
    
    public  void setKeys( com.dralelor.core.script.capi.adapter.scriptobject.JSIterable keys)
    {
        // Unpacks the script iterable into a list of ObjectKeyOM and replaces the record's whole
        // key list with it.
        __impl().setKeys(com.dralelor.core.script.util.JSCollectionHelper.unpackAsList( keys, com.dralelor.api.om.v1.common.ObjectKeyOM.class));
    }
}

package dw.om.items;

import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

/**
 * <p>The item search response contains collection of Item records matching search criteria</p> 
 */
@OMVersion(name="ItemSearchResponse", useIf=OMFeatures.OM_SCRIPTAPI_V1)
public class ItemSearchResponse extends Adapter2<com.dralelor.api.om.v1.items.ItemSearchResponseOM, ItemSearchResponse.Factory>
{
    
    /**
     * Factory bean resolved lazily through the container.
     */
    private static final BeanRef<ItemSearchResponse.Factory> factoryRef = new BeanRef( ItemSearchResponse.Factory.class);
    
    public static class Factory extends SimpleAdapterFactory< ItemSearchResponse, com.dralelor.api.om.v1.items.ItemSearchResponseOM>
    {
        
        @Override
        public  ItemSearchResponse ctor( com.dralelor.api.om.v1.items.ItemSearchResponseOM iobj)
        {
            return new  ItemSearchResponse( this, iobj);
        }
    }
    
    private ItemSearchResponse(ItemSearchResponse.Factory factory, com.dralelor.api.om.v1.items.ItemSearchResponseOM iobj)
    {
        super( factory, iobj);
    }
    public  ItemSearchResponse()
    {
        // Starts empty: count, start and the paging links are null until filled in.
        super( factoryRef.get(), Records.newRecord( com.dralelor.api.om.v1.items.ItemSearchResponseOM.class));
    }
    
    /**
     * <p>Specifies whether additional records are available. Additional records are available when the number of records that match the search criteria exceeds the limit of records that can be returned.</p> 
     */
    public Boolean getAdditionalRecords(  )
    {
         // True when more records match than this response holds; use next to fetch them.
         return __impl().getAdditionalRecords();
    }
    
    public  void setAdditionalRecords( Boolean additional_records)
    {
        __impl().setAdditionalRecords(additional_records);
    }
    
    /**
     * <p>Total count of the search results.</p> 
     */
    public Integer getCount(  )
    {
         // Total match count, which can exceed the number of entries in data when
         // additionalRecords is true.
         return __impl().getCount();
    }
    
    public  void setCount( Integer count)
    {
        __impl().setCount(count);
    }
    
    /**
     * <p>Contains the collection of item search results. </p> 
     */
    public com.dralelor.core.script.capi.adapter.scriptobject.JSArray getData(  )
    {
        // Result records are handed to scripts as a JS array of result objects.
        return com.dralelor.core.script.util.JSCollectionHelper.createArray( __impl().getData(),  com.dralelor.api.om.v1.items.ItemResultOM.class);
    }
    
    public  void setData( com.dralelor.core.script.capi.adapter.scriptobject.JSIterable data)
    {
         // Replaces the whole result list with records unpacked from the script iterable.
        __impl().setData(com.dralelor.core.script.util.JSCollectionHelper.unpackAsList( data, com.dralelor.api.om.v1.items.ItemResultOM.class));
    }
    
    /**
     * <p>If specified, a URL which retrieves the next set of results. </p> 
     */
    public String getNext(  )
    {
         // Null when there is no further page.
         return __impl().getNext();
    }
    
    public  void setNext( String next)
    {
        __impl().setNext(next);
    }
    
    /**
     * <p>If specified, a URL which retrieves the previous set of results.</p> 
     */
    public String getPrevious(  )
    {
         return __impl().getPrevious();
    }
    
    public  void setPrevious( String previous)
    {
        __impl().setPrevious(previous);
    }
    
    /**
     * <p>Start offset of the first record returned.</p> 
     */
    public Integer getStart(  )
    {
         // Offset of data's first entry in the full result set; with start 20 and 10 results,
         // entries cover positions 20 to 29.
         return __impl().getStart();
    }
    
    public  void setStart( Integer start)
    {
        __impl().setStart(start);
    }
    
    /**
     * <p>Version identifier of the Item object.</p> 
     */
    public String getV(  )
    {
         // Version of the record format, passed through unchanged as a string.
         return __impl().getV();
    }
    
    public  void setV( String _v)
    {
        __impl().setV(_v);
    }
}

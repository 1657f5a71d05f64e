/*
 * Wraps a ShippingOrderSearchResponseOM record so script code can read and write its fields. Each
 * getter and setter passes its value straight to the record returned by __impl(), except the data
 * list, which is converted between a script array and a Java list of ShippingOrderResultOM items.
 * Instances come either from Factory.ctor, which wraps a record that already exists, or from the
 * public no-argument constructor, which makes a new record and gets the shared Factory through
 * factoryRef.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderResultOM;
import com.dralelor.api.om.v1.shippingorders.ShippingOrderSearchResponseOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.core.script.capi.adapter.scriptobject.JSArray;
import com.dralelor.core.script.capi.adapter.scriptobject.JSIterable;
import com.dralelor.core.script.util.JSCollectionHelper;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

/**
* ShippingOrderSearchResponse Adapter class
*/
@OMVersion(
	useIf = OMFeatures.OM_SCRIPTAPI_V1,
	name = "ShippingOrderSearchResponse"
)
public class ShippingOrderSearchResponse extends Adapter2<ShippingOrderSearchResponseOM, ShippingOrderSearchResponse.Factory> {

	/**
	* This reference is used by the @link BeanRef system to locate an instance of the factory class.
	*/
	private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

	/**
	* Standard factory class for an Adapter.
	*/
	public static class Factory extends SimpleAdapterFactory<ShippingOrderSearchResponse, ShippingOrderSearchResponseOM> {
		@Override
		public ShippingOrderSearchResponse ctor(ShippingOrderSearchResponseOM iobj) {
			// Hands this factory and the given record to the private constructor, so the adapter
			// wraps the caller's record instead of creating a new one as the public constructor
			// does.
			return new ShippingOrderSearchResponse(this, iobj);
		}
	}

	/**
	 * Internal construction.  Adapter to existing generated POJO Object.
	 */
	private ShippingOrderSearchResponse(Factory factory, final ShippingOrderSearchResponseOM iobj) {
		super(factory, iobj);
	}

	/**
	* Public constructor builds the underlying store.
	*/
	public ShippingOrderSearchResponse() {
		// Uses the Factory obtained from factoryRef rather than one passed in, together with a new
		// record of the OM class from Records.newRecord.
		super(factoryRef.get(), Records.newRecord(ShippingOrderSearchResponseOM.class));
	}


	/**
	 * The numeric and flag accessors use the wrapper types Boolean and Integer, so callers must
	 * allow for null instead of unboxing directly.
	 */
	public Boolean getAdditionalRecords() {
		return(__impl().getAdditionalRecords());
	}

	public void setAdditionalRecords(Boolean additional_records) {
		__impl().setAdditionalRecords(additional_records);
	}

	public Integer getCount() {
		return(__impl().getCount());
	}

	public void setCount(Integer count) {
		__impl().setCount(count);
	}

	public JSArray getData() {
		// Builds the script array from the record's data list, with ShippingOrderResultOM as the
		// element type.
		return(JSCollectionHelper.createArray(__impl().getData(), ShippingOrderResultOM.class));
	}

	public void setData(JSIterable data) {
		// The record holds a Java list, so the script iterable is first unpacked into a list of
		// ShippingOrderResultOM by JSCollectionHelper and then stored.
		__impl().setData(JSCollectionHelper.unpackAsList(data, ShippingOrderResultOM.class));
	}

	public String getNext() {
		return(__impl().getNext());
	}

	public void setNext(String next) {
		__impl().setNext(next);
	}

	public String getPrevious() {
		return(__impl().getPrevious());
	}

	public void setPrevious(String previous) {
		__impl().setPrevious(previous);
	}

	public Integer getStart() {
		return(__impl().getStart());
	}

	public void setStart(Integer start) {
		__impl().setStart(start);
	}

	public String getV() {
		return(__impl().getV());
	}

	public void setV(String _v) {
		__impl().setV(_v);
	}
}

/*
 * Script-facing wrapper for one line of a fulfill advice: a line key, a quantity and a cost stored
 * on a ShippingOrderAdviceFulfillItemOM record. The key is a nested record, wrapped on read by the
 * LineObjectKey factory injected into Factory and unwrapped on write. Quantity and cost are boxed
 * Integers passed straight through. Unlike the response classes, it extends Adapter2 directly with
 * a SimpleAdapterFactory.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceFulfillItemOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.LineObjectKey;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(
    useIf = OMFeatures.OM_SCRIPTAPI_V1, 
    name = "ShippingOrderAdviceFulfillItem"
)
public class ShippingOrderAdviceFulfillItem
    extends Adapter2<ShippingOrderAdviceFulfillItemOM, ShippingOrderAdviceFulfillItem.Factory>
{
    /**
     * Wraps existing records and provides the LineObjectKey factory that getKey relies on.
     */
    public static class Factory
        extends SimpleAdapterFactory<ShippingOrderAdviceFulfillItem, ShippingOrderAdviceFulfillItemOM>
    {
        @Autowired
        private LineObjectKey.Factory lineObjectKeyFactory;
        LineObjectKey.Factory __LineObjectKeyFactory() { return lineObjectKeyFactory; }
        @Override
        public ShippingOrderAdviceFulfillItem ctor(ShippingOrderAdviceFulfillItemOM iobj)
        {
            // Passes this factory to the wrapper together with the record.
            return new ShippingOrderAdviceFulfillItem(this, iobj);
        }
    }

    private ShippingOrderAdviceFulfillItem(Factory factory, ShippingOrderAdviceFulfillItemOM iobj)
    {
        super(factory, iobj);
    }

    /**
     * Starts from a new empty record; the Factory must be resolvable through factoryRef at this
     * point.
     */
    public ShippingOrderAdviceFulfillItem()
    {
        super(
                factoryRef.get(),
                Records.newRecord(ShippingOrderAdviceFulfillItemOM.class)
        );
    }

    public LineObjectKey getKey()
    {
        // Wraps the record's current key on every call.
        return factoryRef.get().__LineObjectKeyFactory().wrap(
            __impl().getKey()
        );
    }

    public void setKey(LineObjectKey key)
    {
        // Null clears the key; otherwise the LineObjectKeyOM behind the wrapper is stored.
        __impl().setKey((key == null) ? null : key.__impl());
    }

    /**
     * Boxed Integer passed through without a range check, so setQuantity(-1) is stored as given
     * and an unset value can be null.
     */
    public Integer getQuantity()
    {
        return __impl().getQuantity();
    }

    public void setQuantity(Integer quantity)
    {
        __impl().setQuantity(quantity);
    }

    /**
     * Cost is an Integer here, unlike the Decimal amounts elsewhere in this package, and is
     * neither scaled nor checked.
     */
    public Integer getCost()
    {
        return __impl().getCost();
    }

    public void setCost(Integer cost)
    {
        __impl().setCost(cost);
    }

    /**
     * Static lookup of the Factory shared by the public constructor and getKey.
     */
    private static final BeanRef<Factory> factoryRef =
        new BeanRef<>(Factory.class);

}

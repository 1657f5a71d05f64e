/*
 * Script-facing wrapper for one package in a fulfill-with-service-provider advice, holding a
 * Decimal weight and a list of item records. The weight is wrapped and unwrapped through the
 * Decimal factory injected into Factory. Items cross between script arrays and Java lists through
 * JSCollectionHelper, typed as ShippingOrderAdviceFulfillItemWithServiceProviderOM. Factory wraps
 * existing records, and the public constructor starts from a new empty record.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceFulfillItemWithServiceProviderOM;
import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.core.script.capi.adapter.scriptobject.JSArray;
import com.dralelor.core.script.capi.adapter.scriptobject.JSIterable;
import com.dralelor.core.script.util.JSCollectionHelper;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.util.Decimal;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(
    useIf = OMFeatures.OM_SCRIPTAPI_V1, 
    name = "ShippingOrderAdviceFulfillItemWithServiceProviderPackage"
)
public class ShippingOrderAdviceFulfillItemWithServiceProviderPackage
    extends Adapter2<ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM, ShippingOrderAdviceFulfillItemWithServiceProviderPackage.Factory>
{
    /**
     * Wraps existing package records and holds the Decimal factory used by getWeight.
     */
    public static class Factory
        extends SimpleAdapterFactory<ShippingOrderAdviceFulfillItemWithServiceProviderPackage, ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM>
    {
        @Autowired
        private Decimal.Factory decimalFactory;
        Decimal.Factory __DecimalFactory() { return decimalFactory; }
        @Override
        public ShippingOrderAdviceFulfillItemWithServiceProviderPackage ctor(ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM iobj)
        {
            // Passes this factory to the wrapper along with the record.
            return new ShippingOrderAdviceFulfillItemWithServiceProviderPackage(this, iobj);
        }
    }

    private ShippingOrderAdviceFulfillItemWithServiceProviderPackage(Factory factory, ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM iobj)
    {
        super(factory, iobj);
    }

    /**
     * Builds on a new empty record, so factoryRef has to resolve the Factory when this runs.
     */
    public ShippingOrderAdviceFulfillItemWithServiceProviderPackage()
    {
        super(
                factoryRef.get(),
                Records.newRecord(ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM.class)
        );
    }

    /**
     * Each read wraps the record's stored number through the Decimal factory held by this class's
     * Factory.
     */
    public Decimal getWeight()
    {
        return factoryRef.get().__DecimalFactory().wrap(
            __impl().getWeight()
        );
    }

    public void setWeight(Decimal weight)
    {
        // Null clears the weight; otherwise the value behind the Decimal wrapper is stored.
        __impl().setWeight((weight == null) ? null : weight.__impl());
    }

    /**
     * Builds a script array from the record's item list, with
     * ShippingOrderAdviceFulfillItemWithServiceProviderOM given as the element type for
     * conversion.
     */
    public JSArray getItems()
    {
        return JSCollectionHelper.createArray(
            __impl().getItems(),
            ShippingOrderAdviceFulfillItemWithServiceProviderOM.class
        );
    }

    /**
     * Converts any script iterable into a Java list of item records before storing it; the element
     * class tells JSCollectionHelper what each entry has to become.
     */
    public void setItems(JSIterable items)
    {
        __impl().setItems(
            JSCollectionHelper.unpackAsList(
                items,
                ShippingOrderAdviceFulfillItemWithServiceProviderOM.class
            )
        );
    }

    /**
     * Static lookup of the Factory, needed by the public constructor and getWeight.
     */
    private static final BeanRef<Factory> factoryRef =
        new BeanRef<>(Factory.class);

}

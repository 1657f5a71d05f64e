/*
 * Wraps a fulfil-with-service-provider instruction record for script code: service method id,
 * provider instance GUID, site key and a list of packages. Strings pass straight to and from the
 * record given by __impl(). The site is converted between the record's key and the script
 * ObjectKey through the injected factory, which is reached via the static bean reference. Packages
 * are turned into a script array on read and unpacked into a typed list on write. The Factory
 * wraps existing records, while the public constructor starts from a new one.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM;
import com.dralelor.api.om.v1.shippingorders.ShippingOrderAdviceInstructionFulfillWithServiceProviderOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.scriptobject.JSArray;
import com.dralelor.core.script.capi.adapter.scriptobject.JSIterable;
import com.dralelor.core.script.util.JSCollectionHelper;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ObjectKey;

import org.springframework.beans.factory.annotation.Autowired;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "ShippingOrderAdviceInstructionFulfillWithServiceProvider")
public class ShippingOrderAdviceInstructionFulfillWithServiceProvider extends InstructionBase<ShippingOrderAdviceInstructionFulfillWithServiceProviderOM, ShippingOrderAdviceInstructionFulfillWithServiceProvider.Factory> {
    /**
     * Read on every site access and every no-arg construction. The factory handed to the private
     * constructor is not consulted by these accessors.
     */
    private static final BeanRef<ShippingOrderAdviceInstructionFulfillWithServiceProvider.Factory> factoryRef = new BeanRef(ShippingOrderAdviceInstructionFulfillWithServiceProvider.Factory.class);

    private ShippingOrderAdviceInstructionFulfillWithServiceProvider(Factory factory, ShippingOrderAdviceInstructionFulfillWithServiceProviderOM iobj) {
        super(factory, iobj);
    }

    public ShippingOrderAdviceInstructionFulfillWithServiceProvider() {
        // Records.newRecord supplies the backing record, so an instruction created from script has
        // its own record from the start.
        super(factoryRef.get(), Records.newRecord(ShippingOrderAdviceInstructionFulfillWithServiceProviderOM.class));
    }

    public static class Factory extends InstructionBase.AbstractFactory<ShippingOrderAdviceInstructionFulfillWithServiceProvider, ShippingOrderAdviceInstructionFulfillWithServiceProviderOM> {
        @Autowired
        private ObjectKey.Factory objectKeyFactory;

        ObjectKey.Factory __ObjectKeyFactory() {
            return this.objectKeyFactory;
        }

        @Override
        public ShippingOrderAdviceInstructionFulfillWithServiceProvider ctor(ShippingOrderAdviceInstructionFulfillWithServiceProviderOM iobj) {
            return new ShippingOrderAdviceInstructionFulfillWithServiceProvider(this, iobj);
        }
    }

    public String getServiceMethodId() {
        return this.__impl().getServiceMethodId();
    }

    public void setServiceMethodId(String service_method_id) {
        this.__impl().setServiceMethodId(service_method_id);
    }

    public ObjectKey getSite() {
        return factoryRef.get().__ObjectKeyFactory().wrap(this.__impl().getSite());
    }

    public void setSite(ObjectKey site) {
        // A null site is passed to the record as null instead of being unwrapped.
        this.__impl().setSite(site == null ? null : site.__impl());
    }

    public String getProviderInstanceGuid() {
        return this.__impl().getProviderInstanceGuid();
    }

    public void setProviderInstanceGuid(String provider_instance_guid) {
        this.__impl().setProviderInstanceGuid(provider_instance_guid);
    }

    public JSArray getPackages() {
        // The element class ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM tells the
        // helper what type each array entry has.
        return JSCollectionHelper.createArray(this.__impl().getPackages(), ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM.class);
    }

    public void setPackages(JSIterable packages) {
        // Script entries are unpacked into a list typed as
        // ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM before being stored on the
        // record.
        this.__impl().setPackages(JSCollectionHelper.unpackAsList(packages, ShippingOrderAdviceFulfillItemWithServiceProviderPackageOM.class));
    }
}

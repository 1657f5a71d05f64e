/*
 * Exposes a HolderEntryOM record as a script object with name, email, phone and postal address
 * fields, and each getter and setter passes straight through to the record. The nested Factory
 * wraps records that already exist, while the public constructor starts from a new empty record.
 * Both paths use the factory resolved through the static factoryRef. Every field is a plain
 * String, so this factory holds no injected factories for nested objects.
 */
package dw.om.payments;

import com.dralelor.api.om.v1.payments.HolderEntryOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "HolderEntry")
public class HolderEntry extends Adapter2<HolderEntryOM, HolderEntry.Factory>
 {

    /**
     * Used only by the public constructor here; the private constructor receives its factory from
     * ctor instead.
     */
    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

    public static class Factory extends SimpleAdapterFactory<HolderEntry, HolderEntryOM>

     {
            @Override
            public HolderEntry ctor(final HolderEntryOM iobj) {
                // Builds a wrapper around a record that already exists, as opposed to the public
                // constructor, which creates a new one.
                return new HolderEntry(this, iobj);
            }

    }

    private HolderEntry(final Factory factory, final HolderEntryOM iobj) {
        super(factory, iobj);
    }

    /**
     * Creates a holder entry backed by a new empty HolderEntryOM record, with the factory taken
     * from factoryRef.
     */
    public HolderEntry() {
        super(factoryRef.get(), Records.newRecord(HolderEntryOM.class));
    }

    public String getAddress() {
        return __impl().getAddress();
    }

    public void setAddress(final String address) {
        __impl().setAddress(address);
    }

    public String getCity() {
        return __impl().getCity();
    }

    public void setCity(final String city) {
        __impl().setCity(city);
    }

    public String getCountryRegion() {
        return __impl().getCountryRegion();
    }

    /**
     * The record keeps country_region and country as separate fields, so this setter and
     * setCountry write different values.
     */
    public void setCountryRegion(final String country_region) {
        __impl().setCountryRegion(country_region);
    }

    public String getPostalCode() {
        return __impl().getPostalCode();
    }

    public void setPostalCode(final String postal_code) {
        __impl().setPostalCode(postal_code);
    }

    public String getCountry() {
        return __impl().getCountry();
    }

    public void setCountry(final String country) {
        __impl().setCountry(country);
    }

    public String getEmail() {
        return __impl().getEmail();
    }

    public void setEmail(final String email) {
        __impl().setEmail(email);
    }

    public String getName() {
        return __impl().getName();
    }

    public void setName(final String name) {
        __impl().setName(name);
    }

    public String getPhone() {
        return __impl().getPhone();
    }

    public void setPhone(final String phone) {
        __impl().setPhone(phone);
    }
}

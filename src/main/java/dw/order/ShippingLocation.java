package dw.order;

import com.dralelor.component.foundation.customer.SimpleAddress;
import com.dralelor.core.script.capi.adapter.Adapter;

/**
 * Where something ships to, for the tax jurisdiction: its country and state.
 */
public class ShippingLocation extends Adapter<SimpleAddress> {
    /**
     * Starts from an empty host address, and the setters below fill in only the country and the
     * state.
     */
    public ShippingLocation() {
        super(new SimpleAddress());
    }

    public void setCountryCode(String countryCode) {
        impl.setCountryCode(countryCode);
    }

    public void setStateCode(String stateCode) {
        impl.setStateCode(stateCode);
    }
}

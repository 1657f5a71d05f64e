/*
 * Wraps a customer's external login profile for scripts. Factory.ctor makes each wrapper bound to
 * itself; the class declares no accessors, so scripts see only what Adapter2 offers.
 */
package dw.customer;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A customer's login at an external authentication provider.
 */
public class ExternalProfile extends Adapter2<com.dralelor.component.foundation.customer.ExternalProfile, ExternalProfile.Factory>
{
    public static class Factory extends SimpleAdapterFactory<ExternalProfile, com.dralelor.component.foundation.customer.ExternalProfile>
    {
        @Override
        public ExternalProfile ctor(com.dralelor.component.foundation.customer.ExternalProfile object)
        {
            return new ExternalProfile(this, object);
        }
    }

    /**
     * Protected, so subclasses and this package can create wrappers as well.
     */
    protected ExternalProfile(Factory factory, com.dralelor.component.foundation.customer.ExternalProfile object)
    {
        super(factory, object);
    }
}

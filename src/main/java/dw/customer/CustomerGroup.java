/*
 * Wraps a site customer group for scripts. Factory.ctor builds each wrapper and passes itself in;
 * getID reads the wrapped group's ID on every call.
 */
package dw.customer;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A group of customers of the site.
 */
public class CustomerGroup extends Adapter2<com.dralelor.component.foundation.customer.group.CustomerGroup, CustomerGroup.Factory>
{
    public static class Factory extends SimpleAdapterFactory<CustomerGroup, com.dralelor.component.foundation.customer.group.CustomerGroup>
    {
        @Override
        public CustomerGroup ctor(com.dralelor.component.foundation.customer.group.CustomerGroup object)
        {
            return new CustomerGroup(this, object);
        }
    }

    /**
     * Protected, so subclasses and the package may also create wrappers besides the factory.
     */
    protected CustomerGroup(Factory factory, com.dralelor.component.foundation.customer.group.CustomerGroup object)
    {
        super(factory, object);
    }

    /**
     * Taken from the wrapped group; the wrapper stores no copy.
     */
    public String getID()
    {
        return impl.getID();
    }
}

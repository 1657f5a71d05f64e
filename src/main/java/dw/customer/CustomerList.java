/*
 * Wraps a shared customer list for scripts. Factory.ctor builds each wrapper bound to itself, and
 * getID passes straight through to the wrapped list.
 */
package dw.customer;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A list of customers that sites share.
 */
public class CustomerList extends Adapter2<com.dralelor.component.foundation.customer.list.CustomerList, CustomerList.Factory>
{
    public static class Factory extends SimpleAdapterFactory<CustomerList, com.dralelor.component.foundation.customer.list.CustomerList>
    {
        @Override
        public CustomerList ctor(com.dralelor.component.foundation.customer.list.CustomerList object)
        {
            return new CustomerList(this, object);
        }
    }

    /**
     * Protected, so besides the factory, subclasses and this package can create wrappers.
     */
    protected CustomerList(Factory factory, com.dralelor.component.foundation.customer.list.CustomerList object)
    {
        super(factory, object);
    }

    /**
     * Read from the wrapped list each time.
     */
    public String getID()
    {
        return impl.getID();
    }
}

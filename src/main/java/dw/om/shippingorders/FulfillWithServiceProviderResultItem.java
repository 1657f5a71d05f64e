/*
 * Wraps the record of one service-provider fulfilment result as a script object that has no
 * accessors of its own. The constructor is private, so the nested factory's ctor is the only path
 * to an instance, and each instance keeps the factory that built it.
 */
package dw.om.shippingorders;

import com.dralelor.api.om.v1.shippingorders.FulfillWithServiceProviderResultItemOM;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The script object of one result of a fulfilment by a service provider, over its record.
 */
public class FulfillWithServiceProviderResultItem extends Adapter2<FulfillWithServiceProviderResultItemOM, FulfillWithServiceProviderResultItem.Factory>
{
    /**
     * Turns a result record into its script object, building a new wrapper on each call.
     */
    public static class Factory extends SimpleAdapterFactory<FulfillWithServiceProviderResultItem, FulfillWithServiceProviderResultItemOM>
    {
        @Override
        public FulfillWithServiceProviderResultItem ctor(final FulfillWithServiceProviderResultItemOM iobj)
        {
            // Passes this factory along so the wrapper can reach it through Adapter2.
            return new FulfillWithServiceProviderResultItem(this, iobj);
        }
    }

    /**
     * Private, so instances exist only through Factory.ctor.
     */
    private FulfillWithServiceProviderResultItem(final Factory factory, final FulfillWithServiceProviderResultItemOM iobj)
    {
        super(factory, iobj);
    }
}

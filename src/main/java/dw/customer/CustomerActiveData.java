/*
 * Wraps a customer's active data for scripts. Factory.ctor makes each wrapper; each factory also
 * holds one EMPTY wrapper around null, which stands for missing data.
 */
package dw.customer;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The active data of a customer; EMPTY stands for a customer that has none.
 */
public class CustomerActiveData extends Adapter2<com.dralelor.beehive.core.capi.activedata.CustomerActiveData, CustomerActiveData.Factory>
{
    public static class Factory extends SimpleAdapterFactory<CustomerActiveData, com.dralelor.beehive.core.capi.activedata.CustomerActiveData>
    {
        /**
         * An instance field, not static, so each factory has its own EMPTY, and it wraps null
         * rather than a data object.
         */
        public final CustomerActiveData EMPTY = new CustomerActiveData(this, null);

        @Override
        public CustomerActiveData ctor(com.dralelor.beehive.core.capi.activedata.CustomerActiveData data)
        {
            return new CustomerActiveData(this, data);
        }
    }

    /**
     * Protected, so subclasses and this package can create wrappers too.
     */
    protected CustomerActiveData(Factory factory, com.dralelor.beehive.core.capi.activedata.CustomerActiveData data)
    {
        super(factory, data);
    }
}

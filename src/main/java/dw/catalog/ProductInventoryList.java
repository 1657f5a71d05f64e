/*
 * Wraps an inventory list for scripts. Factory.ctor builds each wrapper bound to itself; the
 * factory also holds an injected record factory, which getRecord reaches through __factory() to
 * wrap the record that the list returns for a product ID.
 */
package dw.catalog;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * An inventory list: the inventory records of its products.
 */
public class ProductInventoryList extends Adapter2<com.dralelor.beehive.xcs.capi.inventory.ProductInventoryList, ProductInventoryList.Factory>
{
    public static class Factory extends SimpleAdapterFactory<ProductInventoryList, com.dralelor.beehive.xcs.capi.inventory.ProductInventoryList>
    {
        /**
         * Injected by Spring, so getRecord needs the factory to be a Spring bean; wrappers share
         * it through their factory.
         */
        @Autowired
        private ProductInventoryRecord.Factory recordFactory;

        @Override
        public ProductInventoryList ctor(com.dralelor.beehive.xcs.capi.inventory.ProductInventoryList object)
        {
            return new ProductInventoryList(this, object);
        }
    }

    protected ProductInventoryList(Factory factory, com.dralelor.beehive.xcs.capi.inventory.ProductInventoryList object)
    {
        super(factory, object);
    }

    public String getID()
    {
        return impl.getID();
    }

    /**
     * The inventory record of the product, or null if the list has none.
     */
    public ProductInventoryRecord getRecord(String productID)
    {
        // Finds the record in the wrapped list by product ID, then has the record factory make the
        // script wrapper.
        return __factory().recordFactory.wrap(impl.getRecord(productID));
    }
}

/*
 * Returns inventory lists wrapped for script use, either for the site domain in effect or by list
 * ID. Manager lookups go through the naming manager on first use and are cached in static fields.
 * Each getInventoryList call asks the list manager for the underlying list and wraps it with the
 * factory from the bean reference.
 */
package dw.catalog;

import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.beehive.xcs.capi.inventory.ProductInventoryListMgr;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.kernel.spring.BeanRef;

import javax.inject.Provider;

/**
 * Provides access to the inventory lists of the current site domain or by ID.
 */
public class ProductInventoryMgr extends API
{
    private static com.dralelor.beehive.xcs.capi.inventory.ProductInventoryMgr invMgr;
    private static ProductInventoryListMgr invListMgr;

    private static com.dralelor.beehive.xcs.capi.inventory.ProductInventoryMgr invMgr()
    {
        if (invMgr == null)
        {
            invMgr = (com.dralelor.beehive.xcs.capi.inventory.ProductInventoryMgr) NamingMgr.getInstance().lookupManager("ProductInventoryMgr");
        }
        return invMgr;
    }

    private static ProductInventoryListMgr invListMgr()
    {
        // Looked up only while the field is null, so later calls reuse the cached manager.
        if (invListMgr == null)
        {
            invListMgr = (ProductInventoryListMgr) NamingMgr.getInstance().lookupManager("ProductInventoryListMgr");
        }
        return invListMgr;
    }

    /**
     * get() is called on every wrap, so the factory bean is fetched at use time rather than at
     * class load.
     */
    private static Provider<ProductInventoryList.Factory> productInventoryListFactory = new BeanRef<>(ProductInventoryList.Factory.class);

    /**
     * Not instantiable; all access goes through the static methods.
     */
    private ProductInventoryMgr()
    {
    }

    public static ProductInventoryList getInventoryList()
    {
        // The site domain is read from DomainProvider at each call, so the list returned follows
        // whichever domain is current then.
        return productInventoryListFactory.get().wrap(invListMgr().getInventoryList(DomainProvider.getInstance().getSiteDomain()));
    }

    public static ProductInventoryList getInventoryList(String listID)
    {
        return productInventoryListFactory.get().wrap(invListMgr().getInventoryListByID(listID));
    }
}

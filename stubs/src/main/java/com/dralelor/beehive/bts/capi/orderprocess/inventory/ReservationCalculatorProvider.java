// Host stand-in: gives the reservation calculator of a site.
package com.dralelor.beehive.bts.capi.orderprocess.inventory;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.xcs.capi.inventory.ProductInventoryListMgr;
import com.dralelor.host.Store;

import org.springframework.stereotype.Component;

@Component("ReservationCalculatorProvider")
public class ReservationCalculatorProvider
{
    private final Store store;
    private final ProductInventoryListMgr inventoryListMgr;

    public ReservationCalculatorProvider(Store store, ProductInventoryListMgr inventoryListMgr)
    {
        this.store = store;
        this.inventoryListMgr = inventoryListMgr;
    }

    public ReservationCalculator getReservationCalculator(Domain site)
    {
        return new ReservationCalculator(site, inventoryListMgr.getInventoryList(site), store);
    }
}

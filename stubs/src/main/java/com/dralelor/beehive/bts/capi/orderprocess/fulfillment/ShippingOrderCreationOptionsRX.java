// Host stand-in: what the shipping order creator works on: the orders that the query selects, in
// the order of the sort (see host.Query); a record (core.transport.data.Records).
package com.dralelor.beehive.bts.capi.orderprocess.fulfillment;

public interface ShippingOrderCreationOptionsRX
{
    String getQuery();

    void setQuery(String query);

    String getSort();

    void setSort(String sort);
}

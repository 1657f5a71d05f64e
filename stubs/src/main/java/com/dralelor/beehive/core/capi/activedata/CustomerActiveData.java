// Host stand-in: the active data of a customer (figures the server gathers about its orders and
// visits), a record of kind "CustomerActiveData" whose ID is the customer's.
package com.dralelor.beehive.core.capi.activedata;

public interface CustomerActiveData
{
}

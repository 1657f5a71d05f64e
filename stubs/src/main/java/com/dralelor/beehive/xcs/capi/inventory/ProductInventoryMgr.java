// Host stand-in: the manager of the inventory records; the script API names it but calls nothing of
// it (the records are reached through their list, ProductInventoryListMgr).
package com.dralelor.beehive.xcs.capi.inventory;

public class ProductInventoryMgr
{
}

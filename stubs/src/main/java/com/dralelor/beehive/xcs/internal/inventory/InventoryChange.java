// Host stand-in: the outcome of a change to an inventory record, such as a reservation.
package com.dralelor.beehive.xcs.internal.inventory;

public interface InventoryChange
{
    InventoryChange DONE = () -> true;
    InventoryChange FAILED = () -> false;

    boolean isSuccess();
}

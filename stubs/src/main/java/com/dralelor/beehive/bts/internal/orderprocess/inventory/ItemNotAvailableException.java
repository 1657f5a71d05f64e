// Host stand-in: a product of a basket is not available in the quantity asked for.
package com.dralelor.beehive.bts.internal.orderprocess.inventory;

public class ItemNotAvailableException extends Exception
{
    public ItemNotAvailableException(String productID)
    {
        super("Product " + productID + " is not available in the quantity asked for.");
    }
}

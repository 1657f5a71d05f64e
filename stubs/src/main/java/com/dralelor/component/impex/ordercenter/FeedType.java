// Host stand-in: the feeds of the order center, each read from its folder of the impex folder.
package com.dralelor.component.impex.ordercenter;

public enum FeedType
{
    SHIPPING_ORDER_STATUS("feeds/shippingorders"), RETURN("feeds/returns");

    private final String folder;

    FeedType(String folder)
    {
        this.folder = folder;
    }

    public String getFolder()
    {
        return folder;
    }
}

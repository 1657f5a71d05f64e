// Host stand-in: whether a product takes preorders or backorders beyond its allocation.
package com.dralelor.beehive.xcs.capi.inventory;

public enum PreorderBackorderHandlingEnum
{
    NONE, PREORDER, BACKORDER
}

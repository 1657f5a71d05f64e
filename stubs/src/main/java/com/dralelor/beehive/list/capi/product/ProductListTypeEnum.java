// Host stand-in: the type of a product list (wish list, gift registry, ...), stored as the int in a
// product list's attribute Type.
package com.dralelor.beehive.list.capi.product;

public class ProductListTypeEnum
{
    private final int value;

    private ProductListTypeEnum(int value)
    {
        this.value = value;
    }

    public static ProductListTypeEnum valueOf(int value)
    {
        return new ProductListTypeEnum(value);
    }

    public int getValue()
    {
        return value;
    }
}

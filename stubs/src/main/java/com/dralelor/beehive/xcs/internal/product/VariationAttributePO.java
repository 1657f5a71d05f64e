// Host stand-in: a variation attribute of a master product, by the ID of the product attribute
// whose values its variants differ in (see Product).
package com.dralelor.beehive.xcs.internal.product;

public class VariationAttributePO
{
    private final String id;

    public VariationAttributePO(String id)
    {
        this.id = id;
    }

    public String getID()
    {
        return id;
    }
}

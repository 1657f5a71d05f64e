// Host stand-in: a recommendation of a category, a record of kind Recommendation in the organization
// (ImportCatalog loads it) with the attributes Source (the category's ID), Product (the recommended
// product's ID), Type (an int) and Position (its place among the category's recommendations).
package com.dralelor.beehive.xcs.capi.catalog;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.xcs.capi.product.Product;
import com.dralelor.host.Record;

public class Recommendation extends ExtensibleObject
{
    public Recommendation(Record record)
    {
        super(record);
    }

    public Product getRecommendedItem()
    {
        return Product.getProduct((String)record.get("Product"));
    }
}

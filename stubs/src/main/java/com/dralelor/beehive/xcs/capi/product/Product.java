// Host stand-in: a product of the catalog, a record of kind Product in the organization (ImportCatalog
// loads them; attribute SKU). A bundle lists its parts with their quantities in its attribute
// BundledProducts: "<product ID>:<quantity>", separated by commas or spaces ("sock:2, shoe:1").
// A variant names its master in MasterProduct; a master lists the IDs of its variation attributes
// (attributes of its variants, such as color) in VariationAttributes, separated by commas.
package com.dralelor.beehive.xcs.capi.product;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.foundation.quantity.Quantity;
import com.dralelor.beehive.xcs.internal.product.VariationAttributePO;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Product extends ExtensibleObject
{
    public Product(Record record)
    {
        super(record);
    }

    /**
     * The product of that ID; null if the catalog has none.
     */
    public static Product getProduct(String id)
    {
        Record record = Beans.getBean(Store.class).get(DomainMgr.ORGANIZATION, "Product", id);
        return record == null ? null : new Product(record);
    }

    public String getID()
    {
        return record.getID();
    }

    public String getSKU()
    {
        return (String)record.get("SKU");
    }

    public boolean isProductBundle()
    {
        return record.get("BundledProducts") != null;
    }

    private Map<String, BigDecimal> getBundledProducts()
    {
        Map<String, BigDecimal> parts = new LinkedHashMap<>();
        for (String part : String.valueOf(record.get("BundledProducts")).trim().split("[\\s,]+"))
        {
            String[] idAndQuantity = part.split(":");
            parts.put(idAndQuantity[0], new BigDecimal(idAndQuantity.length > 1 ? idAndQuantity[1] : "1"));
        }
        return parts;
    }

    /**
     * The bundle's parts that the catalog holds.
     */
    public Iterator<Product> createBundledProductsIterator()
    {
        return getBundledProducts().keySet().stream().map(Product::getProduct).filter(Objects::nonNull).iterator();
    }

    public Quantity getBundledProductQuantity(Product part)
    {
        BigDecimal quantity = getBundledProducts().get(part.getID());
        return quantity == null ? Quantity.NOT_AVAILABLE : new Quantity(quantity, null);
    }

    public ProductAvailabilityModel getAvailabilityModel(Domain site)
    {
        return new ProductAvailabilityModel(this, site);
    }

    public boolean isMastered()
    {
        return record.get("MasterProduct") != null;
    }

    public Product getMasterProduct()
    {
        return getProduct((String)record.get("MasterProduct"));
    }

    /**
     * A master's variants, by ID.
     */
    public List<Product> getVariants()
    {
        return Beans.getBean(Store.class).select(DomainMgr.ORGANIZATION, "Product", "MasterProduct", getID()).stream()
                        .map(Product::new).sorted((a, b) -> a.getID().compareTo(b.getID())).toList();
    }

    public Iterator<VariationAttributePO> createVariationAttributesIterator()
    {
        return Arrays.stream(Objects.toString(record.get("VariationAttributes"), "").split(",")).map(String::trim)
                        .filter(id -> !id.isEmpty()).map(VariationAttributePO::new).iterator();
    }
}

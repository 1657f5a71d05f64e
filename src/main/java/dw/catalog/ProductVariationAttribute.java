package dw.catalog;

import com.dralelor.beehive.xcs.internal.product.VariationAttributePO;
import com.dralelor.core.script.capi.adapter.Adapter;

/**
 * An attribute whose values the variants of a master product differ in.
 */
public class ProductVariationAttribute extends Adapter<VariationAttributePO>
{
    /**
     * Wraps the variation attribute directly. No adapter factory is involved.
     */
    public ProductVariationAttribute(VariationAttributePO attribute, com.dralelor.beehive.xcs.capi.product.Product master)
    {
        super(attribute);
    }
}

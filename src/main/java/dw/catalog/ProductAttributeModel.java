/*
 * Wraps any object as a product attribute model; the wrapped type is Object, so the factory
 * accepts any value. The class declares no accessors of its own.
 */
package dw.catalog;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The attributes of the products of a category.
 */
public class ProductAttributeModel extends Adapter2<Object, ProductAttributeModel.Factory>
{
    /**
     * Accepts any object and never checks its type, because the wrapped type is Object.
     */
    public static class Factory extends SimpleAdapterFactory<ProductAttributeModel, Object>
    {
        @Override
        public ProductAttributeModel ctor(final Object iobj)
        {
            return new ProductAttributeModel(this, iobj);
        }
    }

    private ProductAttributeModel(final Factory factory, final Object iobj)
    {
        super(factory, iobj);
    }
}

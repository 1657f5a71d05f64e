package dw.catalog;

import com.dralelor.beehive.core.capi.domain.meta.ObjectAttributeValueDefinition;
import com.dralelor.core.script.capi.adapter.Adapter;

/**
 * One value of a product variation attribute.
 */
public class ProductVariationAttributeValue extends Adapter<ObjectAttributeValueDefinition>
{
    /**
     * The factories that a variation value wraps its parts with.
     */
    public interface Factories
    {
        /**
         * The list factory and the media file factory are supplied by the caller rather than
         * looked up by the value.
         */
        dw.util.List.Factory getListFactory();

        dw.content.MediaFile.Factory getMediaFileFactory();
    }

    /**
     * The value definition is wrapped as is. The value itself has no factory.
     */
    public ProductVariationAttributeValue(Factories factories, ProductVariationAttribute attribute, ObjectAttributeValueDefinition value)
    {
        super(value);
    }
}

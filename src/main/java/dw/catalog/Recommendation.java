package dw.catalog;

import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * A recommendation of a category: the product that it recommends.
 */
public class Recommendation extends Adapter2<com.dralelor.beehive.xcs.capi.catalog.Recommendation, Recommendation.Factory>
{
    public static class Factory extends SimpleAdapterFactory<Recommendation, com.dralelor.beehive.xcs.capi.catalog.Recommendation>
    {
        /**
         * Injected into the factory, so each recommendation reaches it through __factory().
         */
        @Autowired private Product.Factory productFactory;

        @Override
        public Recommendation ctor(com.dralelor.beehive.xcs.capi.catalog.Recommendation recommendation)
        {
            // ctor builds a new adapter on every call.
            return new Recommendation(this, recommendation);
        }
    }

    private Recommendation(Factory factory, com.dralelor.beehive.xcs.capi.catalog.Recommendation impl)
    {
        super(factory, impl);
    }

    /**
     * The recommended product; null if the catalog has no product of its ID.
     */
    public Object getRecommendedItem()
    {
        // The result is typed as Object. The item is wrapped by the shared product factory on each
        // call.
        return __factory().productFactory.wrap(impl.getRecommendedItem());
    }
}

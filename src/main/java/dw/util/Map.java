package dw.util;

import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.AdapterFactory;
import com.dralelor.core.script.capi.adapter.GenericAdapterFactory;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.kernel.spring.BeanRef;

import javax.inject.Provider;

/**
 * A script map over a java.util.Map, which it uses as is (no copy).
 */
public class Map extends Adapter<java.util.Map<?, ?>>
{
    public static class Factory extends SimpleAdapterFactory<Map, Object>
    {
        /**
         * Wraps a java.util.Map.
         */
        @Override
        public Map ctor(Object map)
        {
            return new Map((java.util.Map<?, ?>) map);
        }
    }

    /**
     * Static and looked up through the kernel, since a Map holds no factory of its own.
     */
    private static final Provider<GenericAdapterFactory> genericAdapterFactory =
                    new BeanRef<>(GenericAdapterFactory.class);

    Map(java.util.Map<?, ?> impl)
    {
        super(impl);
    }

    /**
     * The value under the key (given as its host object), as its script API object.
     */
    public Object get(Object key)
    {
        // The key is turned into its host object in the same way put stores it, so a key put as a
        // script object is found again.
        return genericAdapterFactory.get().toAPI(impl.get(AdapterFactory.toInternal(key)));
    }

    /**
     * Puts the value under the key, both as their host objects; gives the value it replaces.
     */
    @SuppressWarnings("unchecked")
    public Object put(Object key, Object value)
    {
        // The replaced value comes back as its host object, not wrapped the way get's result is.
        // Unchecked cast: the map must accept puts.
        return ((java.util.Map<Object, Object>) impl).put(AdapterFactory.toInternal(key), AdapterFactory.toInternal(value));
    }
}

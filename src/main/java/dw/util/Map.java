package dw.util;

import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.AdapterFactory;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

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

    Map(java.util.Map<?, ?> impl)
    {
        super(impl);
    }

    /**
     * Puts the value under the key, both as their host objects; gives the value it replaces.
     */
    @SuppressWarnings("unchecked")
    public Object put(Object key, Object value)
    {
        return ((java.util.Map<Object, Object>) impl).put(AdapterFactory.toInternal(key), AdapterFactory.toInternal(value));
    }
}

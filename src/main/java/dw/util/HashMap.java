package dw.util;

import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A script hash map over a java.util.Map, which it uses as is (no copy).
 */
public class HashMap extends Map
{
    public static class Factory extends SimpleAdapterFactory<HashMap, Object>
    {
        /**
         * Wraps a java.util.Map.
         */
        @Override
        public HashMap ctor(Object map)
        {
            // Anything but a java.util.Map throws ClassCastException. The map is shared with the
            // caller, not copied.
            return new HashMap((java.util.Map<?, ?>) map);
        }
    }

    /**
     * A new empty map (a script's `new dw.util.HashMap()`).
     */
    public HashMap()
    {
        this(new java.util.HashMap<>());
    }

    HashMap(java.util.Map<?, ?> impl)
    {
        super(impl);
    }
}

package dw.util;

import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A script list that can be created empty and filled.
 */
public class ArrayList extends List<java.util.List<?>, ArrayList.Factory>
{
    public static class Factory extends SimpleAdapterFactory<ArrayList, Object>
    {
        /**
         * Wraps a java.util.List (no copy).
         */
        @Override
        public ArrayList ctor(Object list)
        {
            // Anything but a java.util.List throws ClassCastException.
            return new ArrayList(this, (java.util.List<?>) list);
        }

        /**
         * A new empty list on each call, since the caller may fill it.
         */
        public ArrayList getEmptyList()
        {
            return new ArrayList(this, new java.util.ArrayList<>());
        }
    }

    /**
     * A new empty list; it has no factory.
     */
    public ArrayList()
    {
        // This constructor passes a null factory, which is why Iterator finds its adapter factory
        // through the kernel.
        this(null, new java.util.ArrayList<>());
    }

    ArrayList(Factory factory, java.util.List<?> impl)
    {
        super(factory, impl);
    }
}

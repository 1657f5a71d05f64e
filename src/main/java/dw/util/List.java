package dw.util;

import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * A script list over a java.util.List, which it uses as is (no copy).
 */
public class List<R extends java.util.List<?>, F> extends Collection<R, F>
{
    public static class Factory extends SimpleAdapterFactory<List<?, ?>, Object>
    {
        private final List<java.util.List<?>, Factory> emptyList = new List<>(this, java.util.Collections.emptyList());

        /**
         * Wraps a java.util.List.
         */
        @Override
        public List<?, ?> ctor(Object list)
        {
            return new List<java.util.List<?>, Factory>(this, (java.util.List<?>) list);
        }

        /**
         * One shared empty list, which cannot be changed.
         */
        public List<?, ?> getEmptyList()
        {
            return emptyList;
        }
    }

    List(F factory, R impl)
    {
        super(factory, impl);
    }
}

/*
 * Wraps the record of an order line key as a script object that has no accessors of its own. The
 * only way to get an instance is the nested factory's ctor, because the constructor is private.
 */
package dw.om.common;

import com.dralelor.api.om.v1.common.LineObjectKeyOM;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The script object of the key of an order line, over its record.
 */
public class LineObjectKey extends Adapter2<LineObjectKeyOM, LineObjectKey.Factory>
{
    /**
     * Builds a LineObjectKey around the given record, passing itself as the wrapper's factory.
     */
    public static class Factory extends SimpleAdapterFactory<LineObjectKey, LineObjectKeyOM>
    {
        @Override
        public LineObjectKey ctor(final LineObjectKeyOM iobj)
        {
            return new LineObjectKey(this, iobj);
        }
    }

    /**
     * Private, so every instance comes through Factory.ctor.
     */
    private LineObjectKey(final Factory factory, final LineObjectKeyOM iobj)
    {
        super(factory, iobj);
    }
}

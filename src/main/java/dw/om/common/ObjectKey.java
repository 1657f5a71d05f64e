package dw.om.common;

import com.dralelor.api.om.v1.common.ObjectKeyOM;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The script object of the key of an order-management object, over its record.
 */
public class ObjectKey extends Adapter2<ObjectKeyOM, ObjectKey.Factory>
{
    /**
     * Creates the script object for an object key record. The constructor is private, so all
     * instances come from here.
     */
    public static class Factory extends SimpleAdapterFactory<ObjectKey, ObjectKeyOM>
    {
        @Override
        public ObjectKey ctor(final ObjectKeyOM iobj)
        {
            return new ObjectKey(this, iobj);
        }
    }

    private ObjectKey(final Factory factory, final ObjectKeyOM iobj)
    {
        super(factory, iobj);
    }
}

/*
 * Wraps a shipping method key record as a script object that has no accessors of its own. The
 * constructor is private, so the nested factory's ctor is the only way to get an instance.
 */
package dw.om.common;

import com.dralelor.api.om.v1.common.ShippingMethodKeyOM;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The script object of the key of a shipping method, over its record.
 */
public class ShippingMethodKey extends Adapter2<ShippingMethodKeyOM, ShippingMethodKey.Factory>
{
    /**
     * Each call builds a new wrapper over the given record, with this factory as its owner.
     */
    public static class Factory extends SimpleAdapterFactory<ShippingMethodKey, ShippingMethodKeyOM>
    {
        @Override
        public ShippingMethodKey ctor(final ShippingMethodKeyOM iobj)
        {
            return new ShippingMethodKey(this, iobj);
        }
    }

    /**
     * Private, so instances exist only through Factory.ctor.
     */
    private ShippingMethodKey(final Factory factory, final ShippingMethodKeyOM iobj)
    {
        super(factory, iobj);
    }
}

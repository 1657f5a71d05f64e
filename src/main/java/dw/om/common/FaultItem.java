package dw.om.common;

import com.dralelor.api.om.v1.common.FaultItemOM;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * The script object of a fault item of an order-management answer, over its record.
 */
public class FaultItem extends Adapter2<FaultItemOM, FaultItem.Factory>
{
    /**
     * Creates the script object for a fault item record. The constructor is private, so all
     * instances come from here.
     */
    public static class Factory extends SimpleAdapterFactory<FaultItem, FaultItemOM>
    {
        @Override
        public FaultItem ctor(final FaultItemOM iobj)
        {
            return new FaultItem(this, iobj);
        }
    }

    private FaultItem(final Factory factory, final FaultItemOM iobj)
    {
        super(factory, iobj);
    }
}

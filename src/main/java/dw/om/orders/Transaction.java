/*
 * Generic base of the orders transaction script objects over TransactionOM records. The
 * constructor takes a loosely typed factory and record and casts them to F and T for Adapter2.
 */
package dw.om.orders;

import com.dralelor.api.om.v1.orders.TransactionOM;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

/**
 * Base of the script objects of orders transactions, over their records.
 */
public abstract class Transaction<T extends TransactionOM, F extends Transaction.AbstractFactory<?, ?>> extends Adapter2<T, F>
{
    /**
     * Empty base that sets the bound for F; concrete factories extend it.
     */
    public static abstract class AbstractFactory<T extends Adapter<S>, S> extends SimpleAdapterFactory<T, S>
    {
    }

    /**
     * The casts are unchecked under erasure, so a wrong record or factory passes here unnoticed.
     */
    @SuppressWarnings("unchecked")
    protected Transaction(final AbstractFactory<?, ?> factory, final TransactionOM iobj)
    {
        super((F)factory, (T)iobj);
    }
}

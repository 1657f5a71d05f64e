/*
 * Generic base of the orders payment script objects over PaymentOM records. It requires only that
 * each subclass reads and writes its amount as a Decimal and leaves how that maps to the record to
 * the subclass. The constructor casts a loosely typed factory and record to F and T.
 */
package dw.om.orders;

import com.dralelor.api.om.v1.orders.PaymentOM;
import com.dralelor.core.script.capi.adapter.Adapter;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;

import dw.util.Decimal;

/**
 * Base of the script objects of orders payments, over their records.
 */
public abstract class Payment<T extends PaymentOM, F extends Payment.AbstractFactory<?, ?>> extends Adapter2<T, F>
{
    /**
     * Empty base that bounds F; concrete payment factories extend it.
     */
    public static abstract class AbstractFactory<T extends Adapter<S>, S> extends SimpleAdapterFactory<T, S>
    {
    }

    /**
     * The unchecked casts do not verify types at run time, so subclasses must pass a matching
     * pair.
     */
    @SuppressWarnings("unchecked")
    protected Payment(final AbstractFactory<?, ?> factory, final PaymentOM iobj)
    {
        super((F)factory, (T)iobj);
    }

    /**
     * Each subclass decides how the amount is read from its record.
     */
    public abstract Decimal getAmount();

    public abstract void setAmount(final Decimal amount);
}

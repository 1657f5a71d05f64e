package dw.order;

import com.dralelor.core.script.capi.adapter.Adapter2;

/**
 * The common base of baskets and orders: line items in shipments.
 */
public class LineItemCtnr<T extends com.dralelor.beehive.bts.capi.orderprocess.LineItemCtnr, F> extends Adapter2<T, F>
{
    protected LineItemCtnr(F factory, T object)
    {
        super(factory, object);
    }
}

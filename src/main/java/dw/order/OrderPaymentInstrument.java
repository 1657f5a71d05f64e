package dw.order;

import com.dralelor.beehive.bpc.capi.payment.PaymentInstrumentInfo;
import com.dralelor.core.script.capi.adapter.Adapter;

/**
 * A payment instrument of an order.
 */
public class OrderPaymentInstrument extends Adapter<PaymentInstrumentInfo>
{
    protected OrderPaymentInstrument(PaymentInstrumentInfo impl)
    {
        super(impl);
    }
}

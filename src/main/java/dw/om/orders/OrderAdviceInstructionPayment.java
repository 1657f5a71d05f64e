/*
 * Wraps a payment record so script code can read and write the payment instrument identifier and
 * the amount, converting between the script Decimal type and the stored BigDecimal. Instances come
 * either from Factory.ctor around an existing record or from the public constructor around a fresh
 * one. Both share the Factory bean reached through factoryRef, whose injected Decimal factory
 * wraps the amount on each read.
 */
package dw.om.orders;

import com.dralelor.api.om.v1.orders.OrderAdviceInstructionPaymentOM;
import com.dralelor.api.om.v1.orders.PaymentOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.util.Decimal;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;

/**
* Represents a payment to be applied or unapplied.
**/
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "OrderAdviceInstructionPayment")
public class OrderAdviceInstructionPayment extends Payment<OrderAdviceInstructionPaymentOM, OrderAdviceInstructionPayment.Factory>
{
    public static class Factory extends Payment.AbstractFactory<OrderAdviceInstructionPayment, OrderAdviceInstructionPaymentOM>
    {
        /**
         * Injected by Spring; getAmount reaches it through __DecimalFactory, so amounts can only
         * be wrapped once this bean has been wired.
         */
        @Autowired
        private Decimal.Factory decimalFactory;

        Decimal.Factory __DecimalFactory()
        {
            return decimalFactory;
        }

        @Override
        public OrderAdviceInstructionPayment ctor(final OrderAdviceInstructionPaymentOM iobj)
        {
            // Wraps a record that already exists, unlike the public constructor, which allocates a
            // new empty one.
            return new OrderAdviceInstructionPayment(this, iobj);
        }
    }

    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

    private OrderAdviceInstructionPayment(final Factory factory, final OrderAdviceInstructionPaymentOM iobj)
    {
        super(factory, iobj);
    }

    /**
    * Creates a new instance of <code>OrderAdviceInstructionPayment</code>.
    **/
    public OrderAdviceInstructionPayment()
    {
        // The new record is typed as PaymentOM to fit the Payment superclass constructor, while
        // its concrete class stays OrderAdviceInstructionPaymentOM, which carries the
        // payment-specific fields.
        super(factoryRef.get(), Records.<PaymentOM>newRecord(OrderAdviceInstructionPaymentOM.class));
    }

    /**
    * The internal identifier of a payment instrument.
    **/
    public String getPaymentGuid()
    {
        return __impl().getPaymentGuid();
    }

    public void setPaymentGuid(final String payment_guid)
    {
        __impl().setPaymentGuid(payment_guid);
    }

    /**
    * The total amount of the payment.
    **/
    @Override
    public Decimal getAmount()
    {
        return


       factoryRef.get().__DecimalFactory().wrap(__impl().getAmount());
    }

    @Override
    public void setAmount(final Decimal amount)
    {
        // A null Decimal is stored as null instead of being unwrapped, so the amount can be
        // cleared without a NullPointerException.
        final BigDecimal amountOM = (amount == null ? null : amount.__impl());
        __impl().setAmount(amountOM);
    }
}

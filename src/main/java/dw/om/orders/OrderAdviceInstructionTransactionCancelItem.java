/*
 * Wraps a cancellation transaction record so script code can set which order line to cancel, how
 * many units, and the reason. Key and reason are stored as record types and exposed as
 * LineObjectKey and ObjectKey wrappers, built by factories injected into the shared Factory bean.
 * Quantity passes through unchanged, and each setter unwraps its argument back to the record type,
 * storing null when given null.
 */
package dw.om.orders;

import com.dralelor.api.om.v1.common.LineObjectKeyOM;
import com.dralelor.api.om.v1.common.ObjectKeyOM;
import com.dralelor.api.om.v1.orders.OrderAdviceInstructionTransactionCancelItemOM;
import com.dralelor.api.om.v1.orders.TransactionOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.LineObjectKey;
import dw.om.common.ObjectKey;

import org.springframework.beans.factory.annotation.Autowired;

/**
* Used to cancel products and services in an order.
**/
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "OrderAdviceInstructionTransactionCancelItem")
public class OrderAdviceInstructionTransactionCancelItem extends Transaction<OrderAdviceInstructionTransactionCancelItemOM, OrderAdviceInstructionTransactionCancelItem.Factory>
{
    public static class Factory extends Transaction.AbstractFactory<OrderAdviceInstructionTransactionCancelItem, OrderAdviceInstructionTransactionCancelItemOM>
    {
        /**
         * Both key factories are injected by Spring; getReason and getKey depend on them being
         * wired before first use.
         */
        @Autowired
        private ObjectKey.Factory objectKeyFactory;

        @Autowired
        private LineObjectKey.Factory lineObjectKeyFactory;

        ObjectKey.Factory __ObjectKeyFactory()
        {
            return objectKeyFactory;
        }

        LineObjectKey.Factory __LineObjectKeyFactory()
        {
            return lineObjectKeyFactory;
        }

        @Override
        public OrderAdviceInstructionTransactionCancelItem ctor(final OrderAdviceInstructionTransactionCancelItemOM iobj)
        {
            return new OrderAdviceInstructionTransactionCancelItem(this, iobj);
        }
    }

    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

    private OrderAdviceInstructionTransactionCancelItem(final Factory factory, final OrderAdviceInstructionTransactionCancelItemOM iobj)
    {
        super(factory, iobj);
    }

    /**
    * Creates a new instance of <code>OrderAdviceInstructionTransactionCancelItem</code>.
    **/
    public OrderAdviceInstructionTransactionCancelItem()
    {
        // Typed as TransactionOM for the Transaction superclass, while the concrete record class
        // carries the cancellation fields.
        super(factoryRef.get(), Records.<TransactionOM>newRecord(OrderAdviceInstructionTransactionCancelItemOM.class));
    }

    /**
    * The cancellation reason.
    **/
    public ObjectKey getReason()
    {
        // The stored reason key is wrapped by the injected ObjectKey factory on every call; no
        // wrapper is kept in this class.
        return


       factoryRef.get().__ObjectKeyFactory().wrap(__impl().getReason());
    }

    public void setReason(final ObjectKey reason)
    {
        // Unwraps to the underlying ObjectKeyOM; a null reason stores null, so the field can be
        // cleared.
        final ObjectKeyOM reasonOM = (reason == null ? null : reason.__impl());
        __impl().setReason(reasonOM);
    }

    /**
    * The number of units to cancel.
    **/
    public Integer getQuantity()
    {
        // The count is passed through without any range check here, so zero, negative or null
        // values reach the record unchanged.
        return __impl().getQuantity();
    }

    public void setQuantity(final Integer quantity)
    {
        __impl().setQuantity(quantity);
    }

    /**
    * The identifier used when cancellation is submitted.
    **/
    public LineObjectKey getKey()
    {
        return


       factoryRef.get().__LineObjectKeyFactory().wrap(__impl().getKey());
    }

    public void setKey(final LineObjectKey key)
    {
        // Mirrors setReason: null clears the key, otherwise the wrapped LineObjectKeyOM is stored.
        final LineObjectKeyOM keyOM = (key == null ? null : key.__impl());
        __impl().setKey(keyOM);
    }
}

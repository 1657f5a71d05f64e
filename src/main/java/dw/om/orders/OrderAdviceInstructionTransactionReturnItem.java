/*
 * Wraps a return transaction record so script code can set the order line, unit count, reason and
 * fee of a return, and whether shipping and handling are left out. Record-level types are exposed
 * through wrappers: ObjectKey for the reason, LineObjectKey for the line key and Decimal for the
 * fee, each built by a factory injected into the shared Factory bean. The flags and the quantity
 * pass straight through. Setters unwrap their arguments back to record types and store null when
 * given null.
 */
package dw.om.orders;

import com.dralelor.api.om.v1.common.LineObjectKeyOM;
import com.dralelor.api.om.v1.common.ObjectKeyOM;
import com.dralelor.api.om.v1.orders.OrderAdviceInstructionTransactionReturnItemOM;
import com.dralelor.api.om.v1.orders.TransactionOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.LineObjectKey;
import dw.om.common.ObjectKey;
import dw.util.Decimal;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;

/**
* Used to return products and services in an order.
**/
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "OrderAdviceInstructionTransactionReturnItem")
public class OrderAdviceInstructionTransactionReturnItem extends Transaction<OrderAdviceInstructionTransactionReturnItemOM, OrderAdviceInstructionTransactionReturnItem.Factory>
{
    public static class Factory extends Transaction.AbstractFactory<OrderAdviceInstructionTransactionReturnItem, OrderAdviceInstructionTransactionReturnItemOM>
    {
        /**
         * In this class the three injected factories are used by the getters for reason, fee and
         * key; the setters unwrap their arguments directly and need none.
         */
        @Autowired
        private ObjectKey.Factory objectKeyFactory;

        @Autowired
        private Decimal.Factory decimalFactory;

        @Autowired
        private LineObjectKey.Factory lineObjectKeyFactory;

        ObjectKey.Factory __ObjectKeyFactory()
        {
            return objectKeyFactory;
        }

        Decimal.Factory __DecimalFactory()
        {
            return decimalFactory;
        }

        LineObjectKey.Factory __LineObjectKeyFactory()
        {
            return lineObjectKeyFactory;
        }

        @Override
        public OrderAdviceInstructionTransactionReturnItem ctor(final OrderAdviceInstructionTransactionReturnItemOM iobj)
        {
            return new OrderAdviceInstructionTransactionReturnItem(this, iobj);
        }
    }

    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

    private OrderAdviceInstructionTransactionReturnItem(final Factory factory, final OrderAdviceInstructionTransactionReturnItemOM iobj)
    {
        super(factory, iobj);
    }

    /**
    * Creates a new instance of <code>OrderAdviceInstructionTransactionReturnItem</code>.
    **/
    public OrderAdviceInstructionTransactionReturnItem()
    {
        // Typed as TransactionOM for the Transaction superclass, while the concrete record class
        // carries the return fields.
        super(factoryRef.get(), Records.<TransactionOM>newRecord(OrderAdviceInstructionTransactionReturnItemOM.class));
    }

    /**
    * A flag used to exclude or include the shipping fee when returning an item.
    **/
    public Boolean getExcludeShipping()
    {
        // A Boolean object, so null is possible and distinct from false; callers testing the flag
        // must handle null.
        return __impl().getExcludeShipping();
    }

    public void setExcludeShipping(final Boolean exclude_shipping)
    {
        __impl().setExcludeShipping(exclude_shipping);
    }

    /**
    * The return reason.
    **/
    public ObjectKey getReason()
    {
        return


       factoryRef.get().__ObjectKeyFactory().wrap(__impl().getReason());
    }

    public void setReason(final ObjectKey reason)
    {
        final ObjectKeyOM reasonOM = (reason == null ? null : reason.__impl());
        __impl().setReason(reasonOM);
    }

    /**
    * The number of units to return.
    **/
    public Integer getQuantity()
    {
        // The count is passed through without a range check here, so zero, negative or null values
        // reach the record unchanged.
        return __impl().getQuantity();
    }

    public void setQuantity(final Integer quantity)
    {
        __impl().setQuantity(quantity);
    }

    /**
    * The return fees.
    **/
    public Decimal getFee()
    {
        // The stored BigDecimal fee is handed to the injected Decimal factory and wrapped on every
        // call.
        return


       factoryRef.get().__DecimalFactory().wrap(__impl().getFee());
    }

    public void setFee(final Decimal fee)
    {
        // A null fee is stored as null; otherwise the Decimal's underlying BigDecimal goes into
        // the record.
        final BigDecimal feeOM = (fee == null ? null : fee.__impl());
        __impl().setFee(feeOM);
    }


    /**
    * A flag used to exclude or include the handling fee when returning an item.
    **/
    public Boolean getExcludeHandling()
    {
        // Like the shipping flag, this may be null, which differs from an explicit false.
        return __impl().getExcludeHandling();
    }

    public void setExcludeHandling(final Boolean exclude_handling)
    {
        __impl().setExcludeHandling(exclude_handling);
    }

    /**
    * The identifier used when the return is submitted.
    **/
    public LineObjectKey getKey()
    {
        return


       factoryRef.get().__LineObjectKeyFactory().wrap(__impl().getKey());
    }

    public void setKey(final LineObjectKey key)
    {
        // Mirrors setReason: null clears the line key, otherwise the wrapped LineObjectKeyOM is
        // stored.
        final LineObjectKeyOM keyOM = (key == null ? null : key.__impl());
        __impl().setKey(keyOM);
    }
}

/*
 * Exposes an instruction record that holds lists of transactions and payments, plus an
 * excess-funds action, to script code. The list accessors convert between the stored lists and
 * script arrays or iterables through JSCollectionHelper, naming TransactionOM or PaymentOM as the
 * element type. The action accessors map between the script enum and the record's nested enum by
 * constant name, so the two enums must keep matching names.
 */
package dw.om.orders;

import com.dralelor.api.om.v1.orders.InstructionBaseOM;
import com.dralelor.api.om.v1.orders.OrderAdviceInstructionTransactionOM;
import com.dralelor.api.om.v1.orders.PaymentOM;
import com.dralelor.api.om.v1.orders.TransactionOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.scriptobject.JSArray;
import com.dralelor.core.script.capi.adapter.scriptobject.JSIterable;
import com.dralelor.core.script.util.JSCollectionHelper;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ExcessFundTypeEnum;

/**
* Used to cancel, return, and apply payments, or unapply an excess payment.
**/
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "OrderAdviceInstructionTransaction")
public class OrderAdviceInstructionTransaction extends InstructionBase<OrderAdviceInstructionTransactionOM, OrderAdviceInstructionTransaction.Factory>
{
    public static class Factory extends InstructionBase.AbstractFactory<OrderAdviceInstructionTransaction, OrderAdviceInstructionTransactionOM>
    {
        @Override
        public OrderAdviceInstructionTransaction ctor(final OrderAdviceInstructionTransactionOM iobj)
        {
            return new OrderAdviceInstructionTransaction(this, iobj);
        }
    }

    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);

    private OrderAdviceInstructionTransaction(final Factory factory, final OrderAdviceInstructionTransactionOM iobj)
    {
        super(factory, iobj);
    }

    /**
    * Creates a new instance of <code>OrderAdviceInstructionTransaction</code>.
    **/
    public OrderAdviceInstructionTransaction()
    {
        // Starts from an empty record of the transaction-instruction type, upcast to
        // InstructionBaseOM for the superclass constructor.
        super(factoryRef.get(), Records.<InstructionBaseOM>newRecord(OrderAdviceInstructionTransactionOM.class));
    }

    /**
    * The transactions added to a cancel, return, or defunds request.
    **/
    public JSArray getTransactions()
    {
        // The element class tells the helper which record type the stored list holds when it
        // builds the script array.
        return

            JSCollectionHelper.createArray(__impl().getTransactions(),

                TransactionOM.class);

    }

    public void setTransactions(final JSIterable transactions)
    {
        // Replaces the whole stored list with the elements unpacked from the script iterable as
        // TransactionOM records; no method here adds a single transaction.
        __impl().setTransactions(

                JSCollectionHelper.unpackAsList(transactions,
                    TransactionOM.class));

    }

    /**
    * The funds to apply or unapply from the order.
    **/
    public ExcessFundTypeEnum getExcessFundsAction()
    {
        // A null action in the record yields null; otherwise the stored constant's name selects
        // the script constant.
        return

            __impl().getExcessFundsAction() == null ? null :

            ExcessFundTypeEnum.__valueOf(__impl().getExcessFundsAction().name());
    }

    public void setExcessFundsAction(final ExcessFundTypeEnum excess_funds_action)
    {
        // The reverse mapping uses the script value's toString text as the name of the record's
        // constant; null clears the field.
        __impl().setExcessFundsAction(

                excess_funds_action == null ? null :

                OrderAdviceInstructionTransactionOM.ExcessFundsActionEnum.valueOf(excess_funds_action.toString()));
    }

    /**
    * The payments to apply to the order.
    **/
    public JSArray getPayments()
    {
        return

            JSCollectionHelper.createArray(__impl().getPayments(),

                PaymentOM.class);

    }

    public void setPayments(final JSIterable payments)
    {
        // Like setTransactions, this overwrites the stored payment list, unpacking each element as
        // a PaymentOM record.
        __impl().setPayments(

                JSCollectionHelper.unpackAsList(payments,
                    PaymentOM.class));

    }
}

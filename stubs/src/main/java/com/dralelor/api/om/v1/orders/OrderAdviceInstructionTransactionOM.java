// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.orders;

import java.util.List;

public interface OrderAdviceInstructionTransactionOM extends InstructionBaseOM
{
    List<TransactionOM> getTransactions();
    void setTransactions(List<TransactionOM> v);
    ExcessFundsActionEnum getExcessFundsAction();
    void setExcessFundsAction(ExcessFundsActionEnum v);
    List<PaymentOM> getPayments();
    void setPayments(List<PaymentOM> v);
    enum ExcessFundsActionEnum
    {
    }
}

// Host stand-in: the ORM's transaction manager, one transaction per thread. The in-memory store
// writes at once; a transaction marked rollback-only undoes its writes when it ends.
package com.dralelor.beehive.orm.capi.transaction;

import org.springframework.stereotype.Component;

@Component
public class TransactionManager
{
    private final ThreadLocal<Transaction> current = ThreadLocal.withInitial(Transaction::new);

    public Transaction getCurrentTransaction()
    {
        return current.get();
    }

    public boolean isTransactionRunning()
    {
        return getCurrentTransaction().isActive();
    }
}

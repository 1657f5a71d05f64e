// Host stand-in: the ORM's transaction manager, one transaction per thread. The in-memory store
// writes at once and has no rollback, so a transaction only marks the span of the work.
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

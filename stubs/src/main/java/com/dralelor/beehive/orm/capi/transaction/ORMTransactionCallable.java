// Host stand-in: runs a piece of work in an ORM transaction of its own, or in the one running. A
// transaction of its own that the work marks rollback-only, or leaves by an exception, is rolled
// back.
package com.dralelor.beehive.orm.capi.transaction;

import com.dralelor.kernel.spring.Beans;

import java.util.concurrent.Callable;

public class ORMTransactionCallable<V> implements Callable<V>
{
    private final Callable<V> work;

    public ORMTransactionCallable(Callable<V> work)
    {
        this.work = work;
    }

    @Override
    public V call() throws Exception
    {
        Transaction transaction = Beans.getBean(TransactionManager.class).getCurrentTransaction();
        if (transaction.isActive())
        {
            return work.call();
        }
        transaction.setActive(true);
        try
        {
            return work.call();
        }
        catch (Exception | Error e)
        {
            transaction.setRollbackOnly();
            throw e;
        }
        finally
        {
            transaction.setActive(false);
        }
    }
}

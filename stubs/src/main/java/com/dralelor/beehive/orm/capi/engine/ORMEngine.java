// Host stand-in: the ORM engine, which gives the transaction manager.
package com.dralelor.beehive.orm.capi.engine;

import com.dralelor.beehive.orm.capi.transaction.TransactionManager;
import com.dralelor.kernel.spring.Beans;

public class ORMEngine
{
    private static final ORMEngine instance = new ORMEngine();

    public static ORMEngine getInstance()
    {
        return instance;
    }

    public TransactionManager getTransactionManager()
    {
        return Beans.getBean(TransactionManager.class);
    }
}

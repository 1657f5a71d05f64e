// Host stand-in: the ORM engine, with one context per thread, and its transaction manager.
package com.dralelor.beehive.orm.capi.engine;

import com.dralelor.beehive.orm.capi.transaction.TransactionManager;
import com.dralelor.kernel.spring.Beans;

import org.springframework.stereotype.Component;

@Component
public class ORMEngine
{
    private final ThreadLocal<ORMContext> current = ThreadLocal.withInitial(ORMContext::new);

    public ORMContext getCurrentContext()
    {
        return current.get();
    }

    public static ORMEngine getInstance()
    {
        return Beans.getBean(ORMEngine.class);
    }

    public TransactionManager getTransactionManager()
    {
        return Beans.getBean(TransactionManager.class);
    }
}

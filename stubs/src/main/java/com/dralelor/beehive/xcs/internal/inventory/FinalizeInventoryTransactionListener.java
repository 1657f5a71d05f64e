// Host stand-in: the listener of a transaction that reserves inventory for baskets; it knows the
// basket scope of the transaction's last temporary reservation. A running transaction gets one when
// it first reserves for a basket; it ends with the transaction.
package com.dralelor.beehive.xcs.internal.inventory;

import com.dralelor.beehive.orm.capi.transaction.Transaction;
import com.dralelor.beehive.orm.capi.transaction.TransactionManager;
import com.dralelor.kernel.spring.Beans;

public class FinalizeInventoryTransactionListener
{
    private String lastBasketScope;

    /**
     * The listener of the current transaction; if it has none, a new one when create is true and a
     * transaction is running, otherwise null.
     */
    public static FinalizeInventoryTransactionListener getTransactionListener(boolean create)
    {
        Transaction transaction = Beans.getBean(TransactionManager.class).getCurrentTransaction();
        for (Object listener : transaction.getListeners())
        {
            if (listener instanceof FinalizeInventoryTransactionListener inventoryListener)
            {
                return inventoryListener;
            }
        }
        if (!create || !transaction.isActive())
        {
            return null;
        }
        FinalizeInventoryTransactionListener listener = new FinalizeInventoryTransactionListener();
        transaction.getListeners().add(listener);
        return listener;
    }

    public String getLastBasketScope()
    {
        return lastBasketScope;
    }

    public void setLastBasketScope(String basketScope)
    {
        lastBasketScope = basketScope;
    }
}

// Host stand-in: the ORM transaction of a thread, active between its begin and its end. While it is
// active it keeps an undo step for each write to the store (Record.set, Store.put, Store.remove);
// a transaction marked rollback-only undoes them, newest first, when it ends. Listeners registered
// with it (such as FinalizeInventoryTransactionListener) live until it ends.
package com.dralelor.beehive.orm.capi.transaction;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class Transaction
{
    private static final ThreadLocal<Transaction> running = new ThreadLocal<>();

    private boolean active;
    private boolean rollbackOnly;
    private final Deque<Runnable> undo = new ArrayDeque<>();
    private final List<Object> listeners = new ArrayList<>();

    public boolean isActive()
    {
        return active;
    }

    /**
     * Begins (true) or ends (false) the transaction; at its end a rollback-only transaction undoes
     * what it wrote.
     */
    void setActive(boolean active)
    {
        if (!active && rollbackOnly)
        {
            running.remove();
            undo.forEach(Runnable::run);
        }
        this.active = active;
        rollbackOnly = false;
        undo.clear();
        listeners.clear();
        running.set(active ? this : null);
    }

    public List<Object> getListeners()
    {
        return listeners;
    }

    public void setRollbackOnly()
    {
        rollbackOnly = active;
    }

    /**
     * Stores what the transaction wrote so far: a later rollback no longer undoes it.
     */
    public void store()
    {
        undo.clear();
    }

    /**
     * Called by the store on each write: the running transaction of this thread, if any, keeps the
     * step that undoes it.
     */
    public static void written(Runnable undoStep)
    {
        Transaction transaction = running.get();
        if (transaction != null)
        {
            transaction.undo.push(undoStep);
        }
    }
}

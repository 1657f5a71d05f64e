// Host stand-in: the ORM transaction of a thread, active between its begin and its end.
package com.dralelor.beehive.orm.capi.transaction;

public class Transaction
{
    private boolean active;

    public boolean isActive()
    {
        return active;
    }

    void setActive(boolean active)
    {
        this.active = active;
    }
}

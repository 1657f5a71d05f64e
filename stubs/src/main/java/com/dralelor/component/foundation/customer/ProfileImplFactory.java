// Host stand-in: finds customer profiles by their primary key.
package com.dralelor.component.foundation.customer;

public interface ProfileImplFactory
{
    Object getObjectByPrimaryKey(String key);
}

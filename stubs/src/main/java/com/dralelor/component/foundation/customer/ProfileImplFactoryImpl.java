// Host stand-in: the profile factory, over the "Profile" records of every domain.
package com.dralelor.component.foundation.customer;

import com.dralelor.host.Record;
import com.dralelor.host.Store;

import org.springframework.stereotype.Component;

/**
 * Wraps the Profile record found by key; null when absent.
 */
@Component("ProfileImplFactory")
public class ProfileImplFactoryImpl implements ProfileImplFactory
{
    private final Store store;

    public ProfileImplFactoryImpl(Store store)
    {
        this.store = store;
    }

    @Override
    public Object getObjectByPrimaryKey(String key)
    {
        Record profile = store.find("Profile", key);
        return profile == null ? null : new CustomerProfileImpl(profile);
    }
}

// Host stand-in: a customer, stored as a record of kind "Customer" in its customer list's domain
// (attributes Login, CustomerNo, Password hash and ProfileID).
package com.dralelor.component.foundation.customer;

import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

public class CustomerImpl extends ExtensibleObject implements Customer
{
    public CustomerImpl(Record record)
    {
        super(record);
    }

    @Override
    public ProfileImpl getProfile()
    {
        Record profile = Beans.getBean(Store.class).get(record.getDomain(), "Profile", (String)record.get("ProfileID"));
        return profile == null ? null : new CustomerProfileImpl(profile);
    }

    @Override
    public boolean isRegistered()
    {
        return record.get("Login") != null;
    }

    @Override
    public boolean isAnonymous()
    {
        return !isRegistered();
    }

    /**
     * True while the customer is the one logged into the current session.
     */
    @Override
    public boolean isAuthenticated()
    {
        Request request = Request.getCurrent();
        return request != null && equals(request.getSession().getCustomer());
    }
}

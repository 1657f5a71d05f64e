// Host stand-in: a customer profile, stored as a record of kind "Profile" beside its customer
// (attribute CustomerID).
package com.dralelor.component.foundation.customer;

import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

public class CustomerProfileImpl extends ProfileImpl
{
    public CustomerProfileImpl(Record record)
    {
        super(record);
    }

    @Override
    public Customer getCustomer()
    {
        Record customer = Beans.getBean(Store.class).get(record.getDomain(), "Customer", (String)record.get("CustomerID"));
        return customer == null ? null : new CustomerImpl(customer);
    }

    @Override
    public Credentials getCredentials()
    {
        Customer customer = getCustomer();
        return customer == null ? null : new CustomerCredentials((CustomerImpl)customer);
    }
}

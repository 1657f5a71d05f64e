/*
 * Exposes a customer's addresses to scripts as a script Collection, wrapped on each call by a
 * Collection factory bean.
 */
package dw.customer;

import com.dralelor.kernel.spring.BeanRef;

import dw.util.Collection;

import javax.inject.Provider;

/**
 * The addresses of a customer.
 */
public class AddressBook
{
    /**
     * Looked up through the provider at call time, so AddressBook can be created with new, as
     * Profile does, without injection.
     */
    private static Provider<Collection.Factory> collectionFactory = new BeanRef<Collection.Factory>(Collection.Factory.class);

    private final com.dralelor.component.foundation.customer.Customer customer;

    AddressBook(com.dralelor.component.foundation.customer.Customer customer)
    {
        this.customer = customer;
    }

    /**
     * Wraps the customer's address list afresh on every call.
     */
    public Collection getAddresses()
    {
        return collectionFactory.get().wrap(customer.getAddresses());
    }
}

/*
 * Wraps a customer profile as an extensible script object. getCustomer and getCredentials wrap the
 * profile's parts through factory beans fetched by static providers, while getAddressBook builds a
 * new AddressBook on the profile's customer.
 */
package dw.customer;

import com.dralelor.component.foundation.customer.ProfileImpl;
import com.dralelor.kernel.spring.BeanRef;

import dw.object.ExtensibleObject;

import javax.inject.Provider;

/**
 * The profile of a registered customer: its credentials, address book and custom attributes.
 */
public class Profile extends ExtensibleObject<ProfileImpl, Profile.Factory>
{
    public static class Factory extends ExtensibleObject.AbstractFactory<Profile, ProfileImpl>
    {
        @Override
        public Profile ctor(ProfileImpl profile)
        {
            return new Profile(this, profile);
        }
    }

    /**
     * Static providers resolve the factory beans when first needed, so Profile wrappers need no
     * injection of their own.
     */
    private static Provider<Customer.Factory> customerFactory = new BeanRef<Customer.Factory>(Customer.Factory.class);
    private static Provider<Credentials.Factory> credentialsFactory = new BeanRef<Credentials.Factory>(Credentials.Factory.class);

    protected Profile(Factory factory, ProfileImpl profile)
    {
        super(factory, profile);
    }

    public Customer getCustomer()
    {
        return customerFactory.get().wrap(impl.getCustomer());
    }

    public Credentials getCredentials()
    {
        return credentialsFactory.get().wrap(impl.getCredentials());
    }

    /**
     * Builds a new AddressBook on each call, bound to the customer of this profile, rather than
     * keeping one.
     */
    public AddressBook getAddressBook()
    {
        return new AddressBook(impl.getCustomer());
    }
}

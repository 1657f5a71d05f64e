// Host stand-in: a customer of a site's customer list.
package com.dralelor.component.foundation.customer;

public interface Customer
{
    String getUUID();

    ProfileImpl getProfile();

    boolean isAnonymous();

    boolean isRegistered();

    boolean isAuthenticated();
}

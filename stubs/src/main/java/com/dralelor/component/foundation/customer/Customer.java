// Host stand-in: a customer of a site's customer list.
package com.dralelor.component.foundation.customer;

import com.dralelor.beehive.core.capi.activedata.CustomerActiveData;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.component.foundation.customer.group.CustomerGroup;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public interface Customer
{
    String getUUID();

    ProfileImpl getProfile();

    boolean isAnonymous();

    boolean isRegistered();

    boolean isAuthenticated();

    boolean isExternallyAuthenticated();

    Iterator<CustomerGroup> createCustomerGroupIterator();

    boolean isMemberOfCustomerGroup(CustomerGroup group);

    CustomerActiveData getActiveData(Domain domain);

    String getNote();

    void setNote(String note);

    ExternalProfile getExternalProfile(String authenticationProviderID, String externalID);

    ExternalProfile createExternalProfile(String authenticationProviderID, String externalID);

    ExternalProfile getExternalProfileByUUID(String uuid);

    Collection<ExternalProfile> getExternalProfiles();

    List<Address> getAddresses();
}

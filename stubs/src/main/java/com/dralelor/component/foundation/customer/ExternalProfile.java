// Host stand-in: a customer's login at an external authentication provider, a record of kind
// "ExternalProfile" beside the customer (attributes CustomerID, AuthenticationProviderID,
// ExternalID).
package com.dralelor.component.foundation.customer;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;

public class ExternalProfile extends PersistentObject
{
    public ExternalProfile(Record record)
    {
        super(record);
    }

    boolean matches(String authenticationProviderID, String externalID)
    {
        return authenticationProviderID.equals(record.get("AuthenticationProviderID"))
            && externalID.equals(record.get("ExternalID"));
    }
}

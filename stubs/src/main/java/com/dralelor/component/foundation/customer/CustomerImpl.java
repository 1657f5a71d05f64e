// Host stand-in: a customer, stored as a record of kind "Customer" in its customer list's domain
// (attributes Login, CustomerNo, Password hash, ProfileID, Note; the credentials' attributes are in
// CustomerCredentials). Its addresses and external profiles are records beside it that name it in
// their attribute CustomerID; a customer group lists its members' customer numbers.
package com.dralelor.component.foundation.customer;

import com.dralelor.beehive.core.capi.activedata.CustomerActiveData;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.ExtensibleObject;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.component.foundation.customer.group.CustomerGroup;
import com.dralelor.component.foundation.customer.group.CustomerGroupMgr;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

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

    /**
     * True when the customer logs in through an external authentication provider (it has an
     * external profile).
     */
    @Override
    public boolean isExternallyAuthenticated()
    {
        return !getExternalProfiles().isEmpty();
    }

    /**
     * The groups of the current site that list the customer's number.
     */
    @Override
    public Iterator<CustomerGroup> createCustomerGroupIterator()
    {
        return Beans.getBean(CustomerGroupMgr.class).getCustomerGroups(DomainProvider.getInstance().getCampaignDomain())
                        .stream().filter(this::isMemberOfCustomerGroup).iterator();
    }

    @Override
    public boolean isMemberOfCustomerGroup(CustomerGroup group)
    {
        Object members = group.getRecord().get("Customers");
        return members != null && record.get("CustomerNo") != null
            && Arrays.asList(members.toString().trim().split("[\\s,]+")).contains(record.get("CustomerNo").toString());
    }

    /**
     * The record of kind "CustomerActiveData" with the customer's ID in that domain; null if there
     * is none.
     */
    @Override
    public CustomerActiveData getActiveData(Domain domain)
    {
        Record data = store().get(domain.getDomainName(), "CustomerActiveData", record.getID());
        return data == null ? null : new ActiveData(data);
    }

    @Override
    public String getNote()
    {
        return (String)record.get("Note");
    }

    @Override
    public void setNote(String note)
    {
        record.set("Note", note);
    }

    @Override
    public ExternalProfile getExternalProfile(String authenticationProviderID, String externalID)
    {
        return getExternalProfiles().stream().filter(p -> p.matches(authenticationProviderID, externalID)).findFirst()
                        .orElse(null);
    }

    @Override
    public ExternalProfile createExternalProfile(String authenticationProviderID, String externalID)
    {
        Record profile = new Record(record.getDomain(), "ExternalProfile", UUID.randomUUID().toString());
        profile.set("CustomerID", record.getID());
        profile.set("AuthenticationProviderID", authenticationProviderID);
        profile.set("ExternalID", externalID);
        store().put(profile);
        return new ExternalProfile(profile);
    }

    @Override
    public ExternalProfile getExternalProfileByUUID(String uuid)
    {
        return getExternalProfiles().stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    @Override
    public Collection<ExternalProfile> getExternalProfiles()
    {
        return owned("ExternalProfile").stream().map(ExternalProfile::new).toList();
    }

    @Override
    public List<Address> getAddresses()
    {
        return owned("Address").stream().map(r -> (Address)new AddressImpl(r)).toList();
    }

    /**
     * The records of that kind beside the customer that name it in their attribute CustomerID.
     */
    List<Record> owned(String kind)
    {
        return store().select(record.getDomain(), kind, "CustomerID", record.getID());
    }

    private static Store store()
    {
        return Beans.getBean(Store.class);
    }

    static class ActiveData extends ExtensibleObject implements CustomerActiveData
    {
        ActiveData(Record record)
        {
            super(record);
        }
    }
}

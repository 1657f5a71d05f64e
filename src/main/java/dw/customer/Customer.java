package dw.customer;

import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.list.capi.product.ProductListTypeEnum;

import dw.util.Collection;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Script wrapper around the internal customer; helper factories and managers are injected into the
 * Factory.
 */
public class Customer
		extends com.dralelor.core.script.capi.adapter.Adapter2<com.dralelor.component.foundation.customer.Customer, Customer.Factory> {

	public static class Factory
			extends com.dralelor.core.script.capi.adapter.SimpleAdapterFactory<Customer, com.dralelor.component.foundation.customer.Customer> {

		@Autowired
		private Profile.Factory profileFactory;

		@Autowired
		private ExternalProfile.Factory externalProfileFactory;

		@Autowired
		private Collection.Factory collectionFactory;

		@Autowired
		private CustomerActiveData.Factory customerActiveDataFactory;

		@Autowired
		private com.dralelor.beehive.list.capi.product.ProductListMgr productListMgr;

		@Autowired
		private com.dralelor.component.foundation.customer.CustomerMgr customerMgr;

		public Profile.Factory getProfileFactory() {
			return this.profileFactory;
		}

		public ExternalProfile.Factory getExternalProfileFactory() {
			return this.externalProfileFactory;
		}

		public Collection.Factory getCollectionFactory() {
			return this.collectionFactory;
		}

		public CustomerActiveData.Factory getCustomerActiveDataFactory() {
			return this.customerActiveDataFactory;
		}

		public com.dralelor.beehive.list.capi.product.ProductListMgr getProductListMgr() {
			return this.productListMgr;
		}

		public com.dralelor.component.foundation.customer.CustomerMgr getCustomerMgr() {
			return this.customerMgr;
		}

		@Override
		public Customer ctor(com.dralelor.component.foundation.customer.Customer iobj) {
			return new Customer(this, iobj);
		}
	}

	private Customer(Factory factory, com.dralelor.component.foundation.customer.Customer iobj) {
		super(factory, iobj);
	}

	public String getID() {
		return impl.getUUID();
	}

	public boolean isAnonymous() {
		return impl.isAnonymous();
	}

	public boolean isExternallyAuthenticated() {
		return impl.isExternallyAuthenticated();
	}

	public boolean isRegistered() {
		return impl.isRegistered();
	}

	public boolean isAuthenticated() {
		return impl.isAuthenticated();
	}

	public Profile getProfile() {
		// Anonymous customers have no profile here, so getAddressBook also returns null for them.
		if (this.isAnonymous()) {
			return null;
		} else {
			return this.__factory().getProfileFactory().wrap(impl.getProfile());
		}
	}

	public OrderHistory getOrderHistory() {
		return new OrderHistory(this);
	}

	public Collection getCustomerGroups() {
		return this.__factory().getCollectionFactory().wrapIterator(impl.createCustomerGroupIterator());
	}

	public boolean isMemberOfCustomerGroup(CustomerGroup group) {
		NullArgumentException.assertArgs("Customer.isMemberOfCustomerGroup()", group);
		return impl.isMemberOfCustomerGroup(group.__impl());
	}

	public boolean isMemberOfCustomerGroup(String groupID) {
		NullArgumentException.assertArgs("Customer.isMemberOfCustomerGroup()", groupID);

		final CustomerGroup customerGroup = CustomerMgr.getCustomerGroup(groupID);
		// An unknown group ID counts as not a member instead of raising an error.
		return customerGroup != null ? this.isMemberOfCustomerGroup(customerGroup) : false;
	}

	public boolean isMemberOfCustomerGroups(String... groupIDs) {
		// Null array is rejected; an empty array returns false in both this and the any-variant.
		NullArgumentException.assertArgs("Customer.isMemberOfCustomerGroups()", (Object[]) groupIDs);

		// alwyas false for an empty ids array (empty param)
		if (groupIDs.length == 0) {
			return false;
		}

		// check each id of the list for membership
		for (final String id : groupIDs) {
			if (!this.isMemberOfCustomerGroup(id)) {
				return false;
			}
		}

		return true;
	}

	public boolean isMemberOfAnyCustomerGroup(String... groupIDs) {
		NullArgumentException.assertArgs("Customer.isMemberOfAnyCustomerGroup()", (Object[]) groupIDs);

		// always false for an empty ids array (empty param)
		if (groupIDs.length == 0) {
			return false;
		}

		// check each id of the list for membership
		for (final String id : groupIDs) {
			if (this.isMemberOfCustomerGroup(id)) {
				return true;
			}
		}

		return false;
	}

	public Collection getProductLists(int type) {
		return (Collection) this.__factory().getCollectionFactory()
				.wrap(this.__factory().getProductListMgr().getProductLists(DomainProvider.getInstance().getSiteDataDomain(), impl, ProductListTypeEnum.valueOf(type)));
	}

	public CustomerActiveData getActiveData() {
		com.dralelor.beehive.core.capi.activedata.CustomerActiveData ad = impl.getActiveData(DomainProvider.getInstance().getSiteDataDomain());
		// Missing active data yields the shared EMPTY instance, never null.
		if (ad == null) {
			return this.__factory().getCustomerActiveDataFactory().EMPTY;
		}
		return this.__factory().getCustomerActiveDataFactory().wrap(ad);
	}

	public AddressBook getAddressBook() {
		Profile p = this.getProfile();
		return (p == null) ? null : p.getAddressBook();
	}

	public String getNote() {
		return impl.getNote();
	}

	public void setNote(String aValue) {
		impl.setNote(aValue);
	}

	/**
	 * Looks up an external profile for external authentication providers associated
	 * with the customer. If an external profile matching the given
	 * authentication provider ID and external ID exists, it is returned.
	 *
	 * @param authenticationProviderId
	 * @param externalId
	 * @return ExternalProfile for the authentication provider ID and external ID if exists, null
	 *         otherwise.
	 */
	public ExternalProfile getExternalProfile(String authenticationProviderId, String externalId) {
		// Returns null if no profile matches provider and external ID, per the method contract.
		return this.__factory().getExternalProfileFactory().wrap(impl.getExternalProfile(authenticationProviderId, externalId));
	}

	/**
	 * Creates an external profile for external authentication providers associated
	 * with the customer.
	 *
	 * @param authenticationProviderId
	 * @param externalId
	 * @return ExternalProfile for the authentication provider ID and external ID
	 */
	public ExternalProfile createExternalProfile(String authenticationProviderId, String externalId) {
		return this.__factory().getExternalProfileFactory().wrap(impl.createExternalProfile(authenticationProviderId, externalId));
	}

	/**
	 * Removes the given external profile associated with the customer. If the no external profile
	 * exists, the method has no effect.
	 *
	 * @param externalProfile
	 */
	public void removeExternalProfile(ExternalProfile externalProfile) {
		NullArgumentException.assertArgs("Customer.removeExternalProfile()", externalProfile);

		// The profile is looked up again on this customer by UUID, so a profile belonging to
		// someone else or already deleted does not lead to a removal here.
		final com.dralelor.component.foundation.customer.ExternalProfile extProf = impl
				.getExternalProfileByUUID(com.dralelor.beehive.core.capi.domain.LegacyUtils.safeGet(externalProfile.__impl().getUUID()));

		// Removal is delegated only when the re-looked-up profile is not reported as removed.
		if (!com.dralelor.api.util.LoggingHelper.isRemoved(extProf, this)) {
			this.__factory().getCustomerMgr().removeExternalProfile(this.impl, externalProfile.__impl().getUUID());
		}
	}

	public Collection getExternalProfiles() {
		return (Collection) this.__factory().getCollectionFactory().wrap(impl.getExternalProfiles());
	}

}

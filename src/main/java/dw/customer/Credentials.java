package dw.customer;

import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.beehive.core.capi.user.AuthenticationException;
import com.dralelor.beehive.core.capi.user.InvalidLoginException;
import com.dralelor.beehive.core.capi.user.InvalidPasswordException;
import com.dralelor.beehive.core.capi.user.LoginNotUniqueException;

import dw.system.Status;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Script wrapper around the internal credentials object; status objects and metrics come from the
 * injected factory.
 */
public class Credentials
		extends com.dralelor.core.script.capi.adapter.Adapter2<com.dralelor.component.foundation.customer.Credentials, Credentials.Factory> {

	public static class Factory
			extends com.dralelor.core.script.capi.adapter.SimpleAdapterFactory<Credentials, com.dralelor.component.foundation.customer.Credentials> {

		@Autowired
		private dw.system.Status.Factory statusFactory;

		@Autowired
		private com.codahale.metrics.MetricRegistry metricRegistry;

		public dw.system.Status.Factory getStatusFactory() {
			return this.statusFactory;
		}

		public com.codahale.metrics.MetricRegistry getMetricRegistry() {
			return this.metricRegistry;
		}

		@Override
		public Credentials ctor(com.dralelor.component.foundation.customer.Credentials iobj) {
			return new Credentials(this, iobj);
		}
	}

	protected Credentials(Factory factory, com.dralelor.component.foundation.customer.Credentials iobj) {
		super(factory, iobj);
	}

	public String getLogin() {
		return impl.getLogin();
	}

	/**
	 * This method should not be used directly anywhere.
	 * If the update of login is needed - use the Credentials.setLogin(String newLogin, String currentPassword) method
	 *
	 * @deprecated
	 * @param login
	 */
	@Deprecated
	public void setLogin(String login) {
		impl.setLogin(login);
	}


	/**
	 *This method updates the login of the registered customer.<br>
	 *NOTE: This method should be used instead of the deprecated Credentials.setLogin()<br>
	 * <p>
	 *
	 * @param newLogin The new desired login
	 * @param currentPassword The currently stored password of the registered customer
	 * @return boolean value indicating if the update was successful
	 */
	public boolean setLogin(String newLogin, String currentPassword) {
		// Only invalid login, wrong current password and a non-unique login map to false; any
		// other exception from setNewLogin propagates to the caller.
		try {
			getCustomerMgr().setNewLogin(this.__impl().getCustomer(), newLogin, currentPassword);
			return true;
		} catch (InvalidLoginException e) {
			// the new login is invalid
			return false;
		} catch (InvalidPasswordException e) {
			// when the currentPassword is wrong
			return false;
		} catch (LoginNotUniqueException e) {
			// the new login is already in use
			return false;
		}
	}

	public boolean isPasswordSet() {
		// Treats both null and "" as no password.
		return !org.apache.commons.lang3.StringUtils.isEmpty(impl.getPassword());
	}

	public String getPasswordQuestion() {
		return impl.getPasswordQuestion();
	}

	/**
	 * Every read of the password answer is counted in the meter named below before the value is
	 * returned.
	 */
	public String getPasswordAnswer() {
		// metric for tracking call
		this.__factory().getMetricRegistry().meter("api.customer.password.answer").mark();

		return impl.getPasswordAnswer();
	}

	public void setPasswordQuestion(String question) {
		impl.setPasswordQuestion(question);
	}

	public void setPasswordAnswer(String answer) {
		impl.setPasswordAnswer(answer);
	}

	public boolean isLocked() {
		return impl.isLocked();
	}

	/**
	 * Returns the number of remaining login attempts.
	 *
	 * @return The number of remaining login attempts
	 */
	public int getRemainingLoginAttempts() {
		return impl.getRemainingLoginCount();
	}

	public boolean isEnabled() {
		// The internal flag stores the negation, so enabled and disabled are always inverse.
		return !impl.isDisabled();
	}

	public boolean getEnabledFlag() {
		return this.isEnabled();
	}

	public void setEnabledFlag(boolean enabledFlag) {
		impl.setDisabled(!enabledFlag);
	}

	/**
	 * Looked up on each call, unlike the cached managers in AgentUserMgr.
	 */
	private static com.dralelor.component.foundation.customer.CustomerMgr getCustomerMgr() {
		return (com.dralelor.component.foundation.customer.CustomerMgr) com.dralelor.beehive.core.capi.naming.NamingMgr.getInstance()
				.lookupManager("CustomerMgr");
	}


	/**
	 * @deprecated Use {@link dw.customer.ExternalProfile} instead.
	 * @param authenticationProviderID
	 */
	@Deprecated
	public void setAuthenticationProviderID(String authenticationProviderID) {
		impl.setAuthenticationProviderID(authenticationProviderID);
	}

	/**
	 * @deprecated Use {@link dw.customer.ExternalProfile} instead.
	 */
	@Deprecated
	public String getAuthenticationProviderID() {
		return impl.getAuthenticationProviderID();
	}

	/**
	 * @deprecated Use {@link dw.customer.ExternalProfile} instead.
	 * @param externalID
	 */
	@Deprecated
	public void setExternalID(String externalID) {
		impl.setExternalID(externalID);
	}

	/**
	 * @deprecated Use {@link dw.customer.ExternalProfile} instead.
	 */
	@Deprecated
	public String getExternalID() {
		return impl.getExternalID();
	}

	/**
	 * Attempts to change the password of the customer associated with this credentials.
	 * <p>
	 * Changes the current password with the given {@code newPassword}. The {@code oldPassword} is
	 * required right when {@code verifyOldPassword} flag is set to {@code true}, otherwise no checks are performed
	 * toward the old stored password. In other words when setting false to {@code verifyOldPassword}, it is possible
	 * to set a new password to the account without having the user authenticate using by the old one.
	 * <p>
	 * If setting the password fails, the returned error status carries the failure message.
	 *
	 * @param newPassword        the new password. Must not be {@code null} or empty.
	 * @param oldPassword        the old password. Must be not {@code null} or empty IF the {@code verifyOldPassword} is true. Can be {@code null} or empty otherwise
	 * @param verifyOldPassword  if need to do the old password verification
	 * @return a status object
	 */
	public Status setPassword(String newPassword, String oldPassword, boolean verifyOldPassword) {
		// Null newPassword throws, whereas an empty newPassword returns an error status below.
		NullArgumentException.assertArgs("Credentials.setPassword(newPassword).", newPassword);

		// check if the given newPassword is empty ("")
		if (StringUtils.isEmpty(newPassword)) {
			return this.__factory().getStatusFactory().createERRORStatus("The new password is empty.");
		}

		// check if the old password was passed and not empty
		// but still this is checked only if 'verifyOldPassword' is set to true
		if (verifyOldPassword && StringUtils.isEmpty(oldPassword)) {
			return this.__factory().getStatusFactory().createERRORStatus("The old password is null or empty and verification is requested.");
		}

		// The customer must exist, be registered and be logged in before any password is checked
		// or changed; each failure returns an error status instead of throwing.
		final com.dralelor.component.foundation.customer.Customer customer = this.__impl().getCustomer();

		if (null == customer) {
			return this.__factory().getStatusFactory().createERRORStatus("Customer is null");
		}

		if (!customer.isRegistered()) {
			return this.__factory().getStatusFactory().createERRORStatus("Specified 'Customer' does not represent a registered customer.");
		}

		if (!customer.isAuthenticated()) {
			return this.__factory().getStatusFactory().createERRORStatus("Specified 'Customer' is not logged in.");
		}

		// Verification happens only after the customer checks, so a wrong old password is reported
		// only for an authenticated registered customer.
		if (verifyOldPassword && !getCustomerMgr().isCustomersCurrentPassword(customer, oldPassword)) {
			return this.__factory().getStatusFactory().createERRORStatus("Customer's current password is not valid");
		}

		try {
			getCustomerMgr().setPassword(customer, newPassword);
			return this.__factory().getStatusFactory().createOKStatus();
		} catch (AuthenticationException ax) {
			return this.__factory().getStatusFactory().createERRORStatus(ax.getMessage());
		}
	}

	/**
	 * Generates a token, which can be used to update the password of the registered customer.<br/>
	 * <b>NOTE: This method generates and returns a token without sending it to the customer</b><br/>
	 *
	 * @return newly generated password reset token
	 */
	public String createResetPasswordToken() {
		// Unlike setPassword, missing or unregistered customers throw instead of returning a
		// status.
		final com.dralelor.component.foundation.customer.Customer customer = this.__impl().getCustomer();

		if (null == customer) {
			throw new RuntimeException("Customer is null");
		}

		if (!customer.isRegistered()) {
			throw new RuntimeException("Reset password tokens can only be generated for registered customers.");
		}

		return getCustomerMgr().generateResetPasswordTokenForCustomer(customer);
	}

	/**
	 * Mixed failure handling: a missing customer returns an error status, an unregistered one
	 * throws, and a rejected token returns an error status.
	 */
	public dw.system.Status setPasswordWithToken(final String token, final String newPassword) {
		com.dralelor.beehive.core.capi.common.NullArgumentException.assertArgs("Credentials.setPasswordWithToken().", token, newPassword);
		final com.dralelor.component.foundation.customer.Customer customer = this.__impl().getCustomer();
		if (null == customer) {
			return this.__factory().getStatusFactory().createERRORStatus("Customer is null");
		}
		if (!customer.isRegistered()) {
			throw new RuntimeException("Failed to set password with token. The customer is not registered.");
		}
		return getCustomerMgr().resetCustomerPasswordWithToken(customer, token, newPassword) ? this.__factory()
				.getStatusFactory().createOKStatus() : this.__factory().getStatusFactory()
				.createERRORStatus("Failed to set password with token");
	}

}

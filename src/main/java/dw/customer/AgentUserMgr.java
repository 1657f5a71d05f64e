package dw.customer;

import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.beehive.core.capi.user.AgentUserMgr.AgentUserStatusCodes;
import com.dralelor.core.script.capi.adapter.API;

import dw.system.Status;

public class AgentUserMgr
		extends API {

	private static com.dralelor.beehive.core.capi.user.AgentUserMgr agentUserMgr = null;

	/**
	 * Lazily looked up once and cached in a static field; the check and assignment are not
	 * synchronized, so concurrent first calls may both perform the lookup.
	 */
	private static com.dralelor.beehive.core.capi.user.AgentUserMgr agentMgr() {
		if (agentUserMgr == null) {
			agentUserMgr = (com.dralelor.beehive.core.capi.user.AgentUserMgr) com.dralelor.beehive.core.capi.naming.NamingMgr.getInstance()
					.lookupManager("AgentUserMgr");
		}
		return agentUserMgr;
	}

	private static javax.inject.Provider<Status.Factory> statusFactory = new com.dralelor.kernel.spring.BeanRef(Status.Factory.class);

	private AgentUserMgr() {
	}

	/**
	 * This method attempts to login an Agent User.
	 *
	 * <p>The returned Status object defines whether
	 * the login succeeded. In a successful case
	 * the basket UUID is removed from the current session.</p>
	 *
	 * @param login the login name for the agent user
	 * @param password the password
	 * @return the according status object
	 */
	public static Status loginAgentUser(final String login, final String password) {
		NullArgumentException.assertArgs("agentMgr().loginAgentUser(String login, String password)", login, password);

		// Null login or password is rejected above before the manager is asked to log in.
		final com.dralelor.beehive.core.capi.common.Status status = agentMgr().loginAgentUser(login, password);

		// in the successful case we remove the basket uuid from
		// the session object
		if (status.isOK()) {
			final com.dralelor.beehive.core.capi.request.Session session = sessionMgr().getCurrentSession();
			session.removeObject("BasketUUID");
		}

		return statusFactory.get().ctor(status);
	}

	/**
	 * This method invalidates the Agent-User Session.
	 *
	 * @return A Status object describing the result.
	 */
	public static Status logoutAgentUser() {
		// Checks run in order: storefront context first, then https, and only if both pass is the
		// agent logged out.
		final com.dralelor.beehive.core.capi.domain.DomainProvider domainProvider = com.dralelor.beehive.core.capi.domain.DomainProvider.getInstance();
		if (!domainProvider.isStorefrontSite()) {
			return statusFactory.get().createERRORStatus(AgentUserStatusCodes.NO_STOREFRONT, "Login failed because we are not in the storefront context.");
		}

		// Only allow logout when protocol is secure.
		final com.dralelor.beehive.core.capi.request.Request request = com.dralelor.beehive.core.capi.request.Request.getCurrent();
		// The _SCHEME request value is cast and dereferenced directly, so a request without that
		// value ends in an exception rather than an error status.
		if (!(((String) request.getObject("_SCHEME")).equals("https"))) {
			return statusFactory.get().createERRORStatus(AgentUserStatusCodes.INSECURE_CONNECTION, "Login failed because protocol is not https.");
		}
		agentMgr().logoutAgentUser();

		return statusFactory.get().createOKStatus();
	}

	/**
	 * Lets the current agent user login on behalf of the given customer.
	 *
	 * @return a status object describing the result.
	 */
	public static dw.system.Status loginOnBehalfOfCustomer(final dw.customer.Customer customer) {
		// Null customer is rejected before unwrapping it to the internal customer the manager
		// expects.
		com.dralelor.beehive.core.capi.common.NullArgumentException.assertArgs("agentMgr().loginOnBehalfOfCustomer(Customer customer)", customer);
		return statusFactory.get()
				.ctor(agentMgr().loginOnBehalfOfCustomer(customer.__impl()));
	}

	private static com.dralelor.beehive.core.capi.request.SessionMgr sessionMgr;

	/**
	 * Same lazy, unsynchronized caching as agentMgr().
	 */
	private static com.dralelor.beehive.core.capi.request.SessionMgr sessionMgr() {
		if (sessionMgr == null) {
			sessionMgr = (com.dralelor.beehive.core.capi.request.SessionMgr) com.dralelor.beehive.core.capi.naming.NamingMgr.getInstance()
					.lookupManager("SessionMgr");
		}
		return sessionMgr;
	}

}

/*
 * Exposes A/B test participation for the current request's session through static calls.
 * isParticipant checks one test and segment pair, and getAssignedTestSegments returns the
 * session's test groups for the current site as a script collection. Both calls look up the
 * participation manager by name each time.
 */
package dw.campaign;

import com.dralelor.beehive.core.capi.common.NullArgumentException;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.component.transaction.abtest.ABTestParticipationMgrImpl;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.kernel.spring.BeanRef;

import dw.util.Collection;

import javax.inject.Provider;

/**
 * Provides access to A/B test.
 */
public class ABTestMgr extends API
{
	private static Provider<dw.util.Collection.Factory> collectionFactory = new BeanRef<dw.util.Collection.Factory>(
			dw.util.Collection.Factory.class);

	public static boolean isParticipant(final String abTestID, final String segmentID)
	{
		// If either ID is null, the assertion fails before any manager lookup or session access.
		NullArgumentException.assertArgs("ABTestMgr.isParticipant", abTestID,
				segmentID);
		return getParticipationMgr().isParticipant(Request.getCurrent().getSession(), abTestID, segmentID);
	}

	public static dw.util.Collection getAssignedTestSegments()
	{
		return (Collection) collectionFactory.get().wrap(
				getParticipationMgr().getABTestGroups(Request.getCurrent().getSession(),
						DomainProvider.getInstance().getSiteDomain()));
	}
	
	private static ABTestParticipationMgrImpl getParticipationMgr()
	{
		// The cast requires the manager registered under this name to be an
		// ABTestParticipationMgrImpl; any other type throws ClassCastException.
		return (ABTestParticipationMgrImpl) NamingMgr.getInstance()
				.lookupManager("ABTestParticipationMgr");
	}
}

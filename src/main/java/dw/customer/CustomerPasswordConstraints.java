/*
 * Exposes the current site's password rules through static getters. Each getter looks up the site
 * customer list, builds a new preferences accessor over that list's domain and the preference
 * manager, then reads one setting.
 */
package dw.customer;

import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.preference.PreferenceMgr;
import com.dralelor.component.foundation.customer.CustomerSecurityPreferencesAccessor;
import com.dralelor.component.foundation.customer.list.CustomerListMgr;
import com.dralelor.core.script.capi.adapter.API;
import com.dralelor.kernel.spring.BeanRef;

import javax.inject.Provider;

public class CustomerPasswordConstraints extends API
{
    //
    // injected services
    //

    private static Provider<CustomerListMgr> customerListMgr = new BeanRef<CustomerListMgr>(CustomerListMgr.class);
    private static Provider<PreferenceMgr> preferenceMgr = new BeanRef<PreferenceMgr>(PreferenceMgr.class);

    /**
     * CustomerMgr.getPasswordConstraints creates instances, but every getter is static, so an
     * instance carries no state of its own.
     */
    protected CustomerPasswordConstraints()
    {       
    }

    private static CustomerSecurityPreferencesAccessor getConstraintAccessor()
    {
        com.dralelor.component.foundation.customer.list.CustomerList customerList = customerListMgr.get().getSiteCustomerList(DomainProvider.getInstance().getSiteDomain());
        // If the site has no customer list, a null domain goes to the accessor instead of failing
        // here.
        return new CustomerSecurityPreferencesAccessor(customerList == null ? null : customerList.getCustomerListDomain(), preferenceMgr.get());        
    }

    public static boolean isForceLetters()
    {
        return getConstraintAccessor().getPasswordMustContainAlpha();
    }

    public static boolean isForceNumbers()
    {
        return getConstraintAccessor().getPasswordMustContainNumericCharacter();
    }

    public static boolean isForceMixedCase()
    {
        return getConstraintAccessor().getPasswordMustContainMixedCase();
    }

    public static int getMinLength()
    {
        // No accessor is cached, so each call reads the preferences as they stand at that moment.
        return getConstraintAccessor().getMinPasswordLength();
    }

    public static int getMinSpecialChars()
    {
        return getConstraintAccessor().getMinPasswordSpecialChars();
    }
}

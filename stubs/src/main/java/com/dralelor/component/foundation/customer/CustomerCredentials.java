// Host stand-in: a customer's credentials, kept in its customer record (attributes Login,
// Password hash, PasswordQuestion, PasswordAnswer, Disabled, FailedLogins,
// AuthenticationProviderID, ExternalID). A customer is locked once its failed logins reach the
// preference CustomerMaxLoginAttempts of its customer list (0: never).
package com.dralelor.component.foundation.customer;

import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.preference.PreferenceMgr;
import com.dralelor.host.Record;
import com.dralelor.kernel.spring.Beans;

public class CustomerCredentials implements Credentials
{
    private final CustomerImpl customer;
    private final Record record;

    public CustomerCredentials(CustomerImpl customer)
    {
        this.customer = customer;
        this.record = customer.getRecord();
    }

    private String get(String name)
    {
        return record.get(name) == null ? null : record.get(name).toString();
    }

    /**
     * The password rules of the customer's customer list.
     */
    CustomerSecurityPreferencesAccessor rules()
    {
        return new CustomerSecurityPreferencesAccessor(Beans.getBean(DomainMgr.class).getDomainByName(record.getDomain()),
                        Beans.getBean(PreferenceMgr.class));
    }

    int getFailedLogins()
    {
        return record.get("FailedLogins") == null ? 0 : Integer.parseInt(get("FailedLogins").trim());
    }

    @Override
    public String getLogin()
    {
        return get("Login");
    }

    @Override
    public void setLogin(String login)
    {
        record.set("Login", login);
    }

    @Override
    public String getPassword()
    {
        return get("Password");
    }

    @Override
    public String getPasswordQuestion()
    {
        return get("PasswordQuestion");
    }

    @Override
    public String getPasswordAnswer()
    {
        return get("PasswordAnswer");
    }

    @Override
    public void setPasswordQuestion(String question)
    {
        record.set("PasswordQuestion", question);
    }

    @Override
    public void setPasswordAnswer(String answer)
    {
        record.set("PasswordAnswer", answer);
    }

    @Override
    public boolean isLocked()
    {
        int max = rules().getMaxLoginAttempts();
        return max > 0 && getFailedLogins() >= max;
    }

    @Override
    public int getRemainingLoginCount()
    {
        return Math.max(0, rules().getMaxLoginAttempts() - getFailedLogins());
    }

    @Override
    public boolean isDisabled()
    {
        return "true".equals(get("Disabled"));
    }

    @Override
    public void setDisabled(boolean disabled)
    {
        record.set("Disabled", String.valueOf(disabled));
    }

    @Override
    public void setAuthenticationProviderID(String id)
    {
        record.set("AuthenticationProviderID", id);
    }

    @Override
    public String getAuthenticationProviderID()
    {
        return get("AuthenticationProviderID");
    }

    @Override
    public void setExternalID(String id)
    {
        record.set("ExternalID", id);
    }

    @Override
    public String getExternalID()
    {
        return get("ExternalID");
    }

    @Override
    public Customer getCustomer()
    {
        return customer;
    }
}

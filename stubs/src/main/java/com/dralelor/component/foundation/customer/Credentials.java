// Host stand-in: the login data of a registered customer (login, password, lock and external
// login).
package com.dralelor.component.foundation.customer;

public interface Credentials
{
    String getLogin();

    void setLogin(String login);

    String getPassword();

    String getPasswordQuestion();

    String getPasswordAnswer();

    void setPasswordQuestion(String question);

    void setPasswordAnswer(String answer);

    boolean isLocked();

    int getRemainingLoginCount();

    boolean isDisabled();

    void setDisabled(boolean disabled);

    void setAuthenticationProviderID(String id);

    String getAuthenticationProviderID();

    void setExternalID(String id);

    String getExternalID();

    Customer getCustomer();
}

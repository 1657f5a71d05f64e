// Host stand-in: creates, finds and logs in the customers of a customer list.
package com.dralelor.component.foundation.customer;

import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.beehive.core.capi.user.AuthenticationException;
import com.dralelor.beehive.core.capi.user.InvalidLoginException;
import com.dralelor.beehive.core.capi.user.InvalidPasswordException;
import com.dralelor.beehive.core.capi.user.LoginNotUniqueException;
import com.dralelor.component.foundation.customer.list.CustomerList;

public interface CustomerMgr
{
    Customer createCustomer(String login, CustomerList customerList) throws LoginNotUniqueException, InvalidLoginException;

    Customer createCustomer(String login, String customerNo, CustomerList customerList)
                    throws LoginNotUniqueException, InvalidLoginException;

    void setPassword(Customer customer, String password) throws AuthenticationException;

    boolean isAcceptablePassword(String password, CustomerList customerList);

    Customer getCustomerByLogin(String login, CustomerList customerList);

    Customer getCustomerByUUID(String uuid);

    Customer loginCustomer(String login, String password, boolean rememberMe, Session session, boolean checkPassword);

    void removeAddress(Address address);

    void setNewLogin(Customer customer, String login, String currentPassword)
                    throws InvalidLoginException, InvalidPasswordException, LoginNotUniqueException;

    boolean isCustomersCurrentPassword(Customer customer, String password);

    String generateResetPasswordTokenForCustomer(Customer customer);

    boolean resetCustomerPasswordWithToken(Customer customer, String token, String password);

    Customer getCustomerByResetPasswordToken(String token);

    Customer getCustomerByCustomerNo(String customerNo, CustomerList customerList);

    Customer getExternallyAuthenticatedCustomer(String authenticationProviderID, String externalID);

    Customer loginExternallyAuthenticatedCustomer(String authenticationProviderID, String externalID, Boolean rememberMe,
                    Session session, boolean checkEnabled);

    void removeExternalProfile(Customer customer, String uuid);

    LogoutResultContainer logoutCustomer(boolean rememberMe, boolean invalidateSession);

    void removeCustomer(Customer customer);
}

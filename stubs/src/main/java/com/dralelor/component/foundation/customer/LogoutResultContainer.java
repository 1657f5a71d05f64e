// Host stand-in: the outcome of a customer's logout, the session's new anonymous customer.
package com.dralelor.component.foundation.customer;

public interface LogoutResultContainer
{
    Customer getNewCustomer();
}

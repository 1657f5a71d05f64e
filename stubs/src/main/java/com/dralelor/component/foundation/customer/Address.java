// Host stand-in: an address in a customer's address book.
package com.dralelor.component.foundation.customer;

public interface Address
{
}

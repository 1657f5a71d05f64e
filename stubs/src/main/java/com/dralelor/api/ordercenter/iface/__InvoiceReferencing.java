// Host stand-in: marks a script API object of the order center that refers to an invoice.
package com.dralelor.api.ordercenter.iface;

public interface __InvoiceReferencing
{
}

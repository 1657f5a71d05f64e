package dw.customer;

/**
 * The orders of a customer.
 */
public class OrderHistory
{
    private final Customer customer;

    /**
     * Package-private, so only code in dw.customer makes histories, each for one customer.
     */
    OrderHistory(Customer customer)
    {
        this.customer = customer;
    }
}

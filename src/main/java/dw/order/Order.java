package dw.order;

/**
 * An order placed from a basket.
 */
public class Order {
    /**
     * Export status: the order has been exported.
     */
    public static final int EXPORT_STATUS_EXPORTED = 1;
}

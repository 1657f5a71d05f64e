package dw.order;

/**
 * A basket to edit an order could not be created; the error code tells why.
 */
public class CreateBasketFromOrderException extends Exception {
    private final String errorCode;

    /**
     * The error code is kept apart from the message and returned unchanged, null included.
     */
    public CreateBasketFromOrderException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}

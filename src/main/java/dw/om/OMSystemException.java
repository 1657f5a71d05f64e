package dw.om;

/**
 * The order-management service could not be reached or asked: no token, no connection, a bad URL.
 */
public class OMSystemException extends Exception {
    /**
     * String.format runs here, so a format that does not match args throws IllegalFormatException.
     */
    public OMSystemException(final String format, final Object... args) {
        super(String.format(format, args));
    }
}

package dw.om;

/**
 * The order-management service answered a request with a fault.
 */
public class OMFaultException extends Exception {
    /**
     * With no fault, the message is the status line alone; otherwise it reads like "400 Bad
     * Request: C1 text".
     */
    public OMFaultException(final int statusCode, final String statusLine, final OMFault fault) {
        super(fault == null ? statusLine : statusLine + ": " + fault.getCode() + " " + fault.getMessage());
    }
}

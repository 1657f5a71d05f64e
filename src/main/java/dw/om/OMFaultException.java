package dw.om;

/**
 * The order-management service answered a request with a fault.
 */
public class OMFaultException extends Exception
{
    private final OMFault fault;

    public OMFaultException(final int statusCode, final String statusLine, final OMFault fault)
    {
        super(fault == null ? statusLine : statusLine + ": " + fault.getCode() + " " + fault.getMessage());
        this.fault = fault;
    }

    public OMFault getFault()
    {
        return fault;
    }
}

package dw.net;

/**
 * One named text part of a multipart/form-data request (HTTPClient.sendMultiPart).
 */
public class HTTPRequestPart
{
    private final String name;
    private final String value;

    /**
     * Name and value are stored as given. They are not checked or encoded here.
     */
    public HTTPRequestPart(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }
}

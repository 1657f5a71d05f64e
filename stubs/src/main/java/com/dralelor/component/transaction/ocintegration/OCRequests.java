// Host stand-in: the request forms of the order-center integration: the content type that a request
// sends and accepts.
package com.dralelor.component.transaction.ocintegration;

public class OCRequests
{
    public enum ContentHeaders
    {
        JSON("application/json");

        final String mediaType;

        ContentHeaders(String mediaType)
        {
            this.mediaType = mediaType;
        }
    }
}

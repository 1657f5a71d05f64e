// Host stand-in: what the order-management service answered: the status, the status line and the body.
package com.dralelor.component.transaction.ocintegration.om;

import org.apache.http.HttpResponse;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicLineParser;

public record HttpResponseSnapshot(int statusCode, String statusLine, String body)
{
    /**
     * The same answer as an HttpCore response, for the handlers that read one.
     */
    public HttpResponse toHttpResponse()
    {
        HttpResponse response = new BasicHttpResponse(BasicLineParser.parseStatusLine(statusLine, null));
        response.setEntity(new StringEntity(body, ContentType.APPLICATION_JSON));
        return response;
    }
}

// Host stand-in: the HTTP client of the order-center integration, handed on to the JDK's HttpClient.
package com.dralelor.component.transaction.ocintegration;

import com.dralelor.component.transaction.ocintegration.om.HttpResponseSnapshot;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Locale;

import org.apache.http.impl.EnglishReasonPhraseCatalog;

public class OCHttpClient
{
    public interface FunctionWithIOException<I, O>
    {
        O apply(I input) throws IOException;
    }

    private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    /**
     * Sends one request with the bearer token, accepting (and, with a body, sending) the content
     * type; an error status is an answer like any other.
     */
    protected HttpResponseSnapshot send(String method, URI uri, String token, OCRequests.ContentHeaders headers,
                    String body) throws IOException
    {
        HttpRequest.Builder request = HttpRequest.newBuilder(uri).header("Authorization", "Bearer " + token)
                        .header("Accept", headers.mediaType);
        if (body != null)
        {
            request.header("Content-Type", headers.mediaType);
        }
        try
        {
            HttpResponse<String> response = client.send(request.method(method, body == null
                            ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body)).build(),
                            HttpResponse.BodyHandlers.ofString());
            int status = response.statusCode();
            return new HttpResponseSnapshot(status,
                            "HTTP/1.1 " + status + " " + EnglishReasonPhraseCatalog.INSTANCE.getReason(status, Locale.ENGLISH),
                            response.body());
        }
        catch(InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException(method + " " + uri + " interrupted");
        }
    }
}

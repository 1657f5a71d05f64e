// Host stand-in: the client of the order-management service. Its base URL and the bearer token are the
// settings dralelor.omServer and dralelor.omToken, read on each call (an empty token is
// OAuthTokenNotAvailableException); bodies are JSON, records go through Records.
package com.dralelor.component.transaction.ocintegration.om;

import com.dralelor.component.transaction.ocintegration.OAuthTokenNotAvailableException;
import com.dralelor.component.transaction.ocintegration.OCHttpClient;
import com.dralelor.component.transaction.ocintegration.OCRequests;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.Kernel;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.springframework.core.env.Environment;

public class OMClientImpl extends OCHttpClient
{
    private static final OMClientImpl instance = new OMClientImpl();

    public static OMClientImpl get()
    {
        return instance;
    }

    public HttpResponseSnapshot get(String urlSuffix) throws IOException, OAuthTokenNotAvailableException, URISyntaxException
    {
        return send("GET", urlSuffix, OCRequests.ContentHeaders.JSON, null);
    }

    public HttpResponseSnapshot post(String urlSuffix, String body) throws IOException, OAuthTokenNotAvailableException, URISyntaxException
    {
        return send("POST", urlSuffix, OCRequests.ContentHeaders.JSON, body);
    }

    public <R> R get(String urlSuffix, FunctionWithIOException<HttpResponse, R> responseFunction,
                    OCRequests.ContentHeaders contentHeaders) throws IOException, OAuthTokenNotAvailableException, URISyntaxException
    {
        return responseFunction.apply(send("GET", urlSuffix, contentHeaders, null).toHttpResponse());
    }

    public <R> R post(String urlSuffix, FunctionWithIOException<HttpResponse, R> responseFunction, Object record)
                    throws IOException, OAuthTokenNotAvailableException, URISyntaxException
    {
        return responseFunction.apply(send("POST", urlSuffix, OCRequests.ContentHeaders.JSON, Records.toJson(record)).toHttpResponse());
    }

    public <R> R decodeResponseContents(HttpResponse response, Class<R> type) throws IOException
    {
        return Records.fromJson(EntityUtils.toString(response.getEntity()), type);
    }

    private HttpResponseSnapshot send(String method, String urlSuffix, OCRequests.ContentHeaders contentHeaders, String body)
                    throws IOException, OAuthTokenNotAvailableException, URISyntaxException
    {
        Environment settings = Kernel.getInstance().getApplicationContext().getEnvironment();
        String token = settings.getProperty("dralelor.omToken", "");
        if (token.isBlank())
        {
            throw new OAuthTokenNotAvailableException("no token for the order-management service (dralelor.omToken)");
        }
        return send(method, new URI(settings.getProperty("dralelor.omServer") + urlSuffix), token, contentHeaders, body);
    }
}

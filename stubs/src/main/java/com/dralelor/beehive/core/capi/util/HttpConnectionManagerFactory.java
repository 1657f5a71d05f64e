// Host stand-in: the pool of HTTP connections that the script API's HTTP clients share: one JDK
// HttpClient.
package com.dralelor.beehive.core.capi.util;

import java.net.http.HttpClient;

import org.springframework.stereotype.Component;

@Component
public class HttpConnectionManagerFactory
{
    private final HttpClient client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();

    public HttpClient getClient()
    {
        return client;
    }
}

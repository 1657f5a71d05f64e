// Host stand-in: creates the HTTP clients of the script API, on the shared connection pool.
package com.dralelor.api.net;

import com.dralelor.beehive.core.capi.util.HttpConnectionManagerFactory;

import org.springframework.stereotype.Component;

@Component
public class HTTPClientFactory
{
    private final HttpConnectionManagerFactory connections;

    public HTTPClientFactory(HttpConnectionManagerFactory connections)
    {
        this.connections = connections;
    }

    public HTTPClient create(HTTPClientSettings settings)
    {
        return new HTTPClient(connections.getClient(), settings);
    }
}

// Host stand-in: the service-side contract of the script API's HTTP client.
package com.dralelor.api.svc.http;

import com.dralelor.beehive.core.capi.metric.IMetricRegistry;

import dw.io.File;
import dw.net.HTTPRequestPart;
import dw.util.List;
import dw.util.Map;

import java.io.IOException;

/**
 * Declares bodiless HTTP client calls: open a request, set headers and timeout, send text, files
 * or parts, read the response, plus caching and metric hooks.
 */
public interface IHTTPClient
{
    int getStatusCode();

    String getStatusMessage();

    String getText();

    String getText(String encoding);

    String getErrorText();

    String getResponseHeader(String header);

    List getResponseHeaders(String name);

    Map getResponseHeaders();

    void setRequestHeader(String key, String value);

    void send() throws IOException;

    void send(String text) throws IOException;

    void send(String text, String encoding) throws IOException;

    void send(File file) throws IOException;

    boolean sendAndReceiveToFile(File file) throws IOException;

    boolean sendAndReceiveToFile(String text, File outFile) throws IOException;

    boolean sendAndReceiveToFile(String text, String encoding, File outFile) throws IOException;

    boolean sendMultiPart(HTTPRequestPart[] parts) throws IOException;

    void open(String method, String url) throws IOException;

    void open(String method, String url, boolean async, String user, String password) throws IOException;

    void open(String method, String url, String user, String password) throws IOException;

    void setTimeout(int timeoutMillis);

    int getTimeout();

    void __addMetricRegistry(IMetricRegistry registry);

    void __enableCaching(int ttl);

    boolean __cachedResponse();

    int __ttl();

    boolean __caching();
}

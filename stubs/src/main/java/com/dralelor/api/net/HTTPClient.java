// Host stand-in: the server's HTTP client, handed on to the JDK's HttpClient. open() names the
// method and URL (user and password go as basic authentication), send() makes the call; the body
// is kept for getText() (2xx) or getErrorText() (400 and up), or written to a file by
// sendAndReceiveToFile(). Response header names are matched without regard to case. With caching
// enabled, the answer to a GET is kept for ttl seconds and served again to any client.
package com.dralelor.api.net;

import com.dralelor.beehive.core.capi.metric.IMetricRegistry;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.http.HttpHeaders;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublisher;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.impl.EnglishReasonPhraseCatalog;

public class HTTPClient
{
    private record Response(int status, HttpHeaders headers, byte[] body, long expires)
    {
    }

    private static final Map<String, Response> cache = new ConcurrentHashMap<>();

    private final java.net.http.HttpClient client;
    private final HTTPClientSettings settings;
    private final Map<String, String> requestHeaders = new LinkedHashMap<>();
    private String method;
    private URI url;
    private int timeout;
    private int ttl;
    private boolean cached;
    private Response response;

    HTTPClient(java.net.http.HttpClient client, HTTPClientSettings settings)
    {
        this.client = client;
        this.settings = settings;
    }

    /**
     * Copies at most max bytes; more than that fails.
     */
    static void copy(InputStream in, OutputStream out, long max) throws IOException
    {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buffer)) > 0;)
        {
            if ((total += n) > max)
            {
                throw new IOException("more than " + max + " bytes");
            }
            out.write(buffer, 0, n);
        }
    }

    public void open(String method, String url) throws IOException
    {
        this.method = method.toUpperCase(Locale.ROOT);
        this.url = URI.create(url);
        requestHeaders.clear();
        response = null;
    }

    public void open(String method, String url, String user, String password) throws IOException
    {
        open(method, url);
        if (user != null)
        {
            String credentials = user + ":" + (password == null ? "" : password);
            setRequestHeader("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes("UTF-8")));
        }
    }

    public void open(String method, String url, boolean async, String user, String password) throws IOException
    {
        open(method, url, user, password);
    }

    public void setRequestHeader(String key, String value)
    {
        requestHeaders.put(key, value);
    }

    public void send() throws IOException
    {
        exchange(BodyPublishers.noBody(), null);
    }

    public void send(String text) throws IOException
    {
        send(text, "UTF-8");
    }

    public void send(String text, String encoding) throws IOException
    {
        exchange(BodyPublishers.ofByteArray(text.getBytes(encoding)), null);
    }

    public void send(dw.io.File file) throws IOException
    {
        exchange(BodyPublishers.ofFile(file.__impl().toPath()), null);
    }

    public boolean sendAndReceiveToFile(dw.io.File file) throws IOException
    {
        return exchange(BodyPublishers.noBody(), file.__impl());
    }

    public boolean sendAndReceiveToFile(String text, dw.io.File outFile) throws IOException
    {
        return sendAndReceiveToFile(text, "UTF-8", outFile);
    }

    public boolean sendAndReceiveToFile(String text, String encoding, dw.io.File outFile) throws IOException
    {
        return exchange(BodyPublishers.ofByteArray(text.getBytes(encoding)), outFile.__impl());
    }

    /**
     * Sends the parts as multipart/form-data; true for a 2xx answer.
     */
    public boolean sendMultiPart(dw.net.HTTPRequestPart[] parts) throws IOException
    {
        String boundary = UUID.randomUUID().toString();
        StringBuilder body = new StringBuilder();
        for (dw.net.HTTPRequestPart part : parts)
        {
            body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(part.getName())
                .append("\"\r\n\r\n").append(part.getValue()).append("\r\n");
        }
        body.append("--").append(boundary).append("--\r\n");
        setRequestHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
        return exchange(BodyPublishers.ofString(body.toString()), null);
    }

    /**
     * Makes the call; the body goes to out for a 2xx answer where out is given. True for a 2xx answer.
     */
    private boolean exchange(BodyPublisher body, java.io.File out) throws IOException
    {
        String key = method + " " + url;
        Response hit = cache.get(key);
        cached = ttl > 0 && out == null && "GET".equals(method) && hit != null && hit.expires() > System.currentTimeMillis();
        if (cached)
        {
            response = hit;
            return true;
        }
        HttpRequest.Builder request = HttpRequest.newBuilder(url).timeout(Duration.ofMillis(getTimeout()))
            .method(method, body);
        requestHeaders.forEach(request::header);
        HttpResponse<InputStream> answer;
        try
        {
            answer = client.send(request.build(), HttpResponse.BodyHandlers.ofInputStream());
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException(e.getMessage());
        }
        boolean ok = answer.statusCode() / 100 == 2;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        try (InputStream in = answer.body(); OutputStream target = ok && out != null ? new FileOutputStream(out) : text)
        {
            copy(in, target, target == text ? settings.getMaxGetToMemoryBytes() : settings.getMaxGetToFileBytes());
        }
        response = new Response(answer.statusCode(), answer.headers(), text.toByteArray(),
                        System.currentTimeMillis() + ttl * 1000L);
        if (ttl > 0 && out == null && ok && "GET".equals(method))
        {
            cache.put(key, response);
        }
        return ok;
    }

    public int getStatusCode()
    {
        return response == null ? 0 : response.status();
    }

    public String getStatusMessage()
    {
        return response == null ? null : EnglishReasonPhraseCatalog.INSTANCE.getReason(response.status(), Locale.ENGLISH);
    }

    public String getText()
    {
        return getText("UTF-8");
    }

    public String getText(String encoding)
    {
        return response != null && response.status() / 100 == 2 ? text(encoding) : null;
    }

    public String getErrorText()
    {
        return getErrorText("UTF-8");
    }

    public String getErrorText(String encoding)
    {
        return response != null && response.status() >= 400 ? text(encoding) : null;
    }

    private String text(String encoding)
    {
        try
        {
            return new String(response.body(), encoding);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The first value of each response header.
     */
    public Map<String, String> getAllResponseHeaders()
    {
        Map<String, String> headers = new LinkedHashMap<>();
        getResponseHeaders().forEach((name, values) -> headers.put(name, values.get(0)));
        return headers;
    }

    public String getResponseHeader(String header)
    {
        return response == null ? null : response.headers().firstValue(header).orElse(null);
    }

    public List<String> getResponseHeaders(String name)
    {
        return response == null ? List.of() : response.headers().allValues(name);
    }

    public Map<String, List<String>> getResponseHeaders()
    {
        return response == null ? Map.of() : response.headers().map();
    }

    /**
     * A timeout above the settings' maximum is lowered to it; 0 or less goes back to the default.
     */
    public void setTimeout(int timeoutMillis)
    {
        timeout = Math.min(timeoutMillis, settings.getMaxTimeoutMillis());
    }

    public int getTimeout()
    {
        return timeout > 0 ? timeout : settings.getDefaultTimeoutMillis();
    }

    public void enableCaching(int ttl)
    {
        this.ttl = ttl;
    }

    public void __enableCaching(int ttl)
    {
        this.ttl = ttl;
    }

    public boolean __cachedResponse()
    {
        return cached;
    }

    public int __ttl()
    {
        return ttl;
    }

    public boolean __caching()
    {
        return ttl > 0;
    }

    /**
     * The stand-in keeps no metrics.
     */
    public void __addMetricRegistry(IMetricRegistry registry)
    {
    }
}

// Host stand-in: the order-management service, a remote server that can't be had here. An HTTP server
// on 127.0.0.1 (the JDK's HttpServer) that wants the bearer token, keeps the JSON posted to a path
// (answering 201 and the JSON as kept) and gives it back on GET; a wrong token, a body that is not
// JSON, an unknown path or another method is answered with a fault, an OMFaultRecord in JSON. main
// listens on the port of the setting dralelor.omServer and wants the token dralelor.omToken.
package com.dralelor.component.transaction.ocintegration.om;

import com.dralelor.core.transport.data.Records;
import com.dralelor.core.transport.io.DecodingIOException;
import com.dralelor.kernel.Kernel;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.springframework.core.env.Environment;

public class OMService
{
    private final HttpServer server;
    private final String token;
    private final Map<String, String> kept = new ConcurrentHashMap<>();

    /**
     * Starts the service on the port (0: a free one) of 127.0.0.1.
     */
    public OMService(int port, String token) throws IOException
    {
        this.token = token;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException
    {
        Environment settings = Kernel.getInstance().getApplicationContext().getEnvironment();
        URI address = URI.create(settings.getProperty("dralelor.omServer"));
        new OMService(address.getPort(), settings.getProperty("dralelor.omToken"));
        System.out.println("order-management service on " + address);
    }

    public int getPort()
    {
        return server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        int status;
        String answer;
        if (!("Bearer " + token).equals(exchange.getRequestHeaders().getFirst("Authorization")))
        {
            status = 401;
            answer = fault("UNAUTHORIZED", "missing or wrong bearer token");
        }
        else if (method.equals("POST"))
        {
            try
            {
                answer = Records.toJson(Records.fromJson(new String(exchange.getRequestBody().readAllBytes(),
                                StandardCharsets.UTF_8), JsonNode.class));
                kept.put(path, answer);
                status = 201;
            }
            catch(DecodingIOException e)
            {
                status = 400;
                answer = fault("BAD_REQUEST", "the body is not JSON");
            }
        }
        else if (method.equals("GET"))
        {
            answer = kept.get(path);
            status = answer == null ? 404 : 200;
            answer = answer == null ? fault("NOT_FOUND", "nothing at " + path) : answer;
        }
        else
        {
            status = 405;
            answer = fault("METHOD_NOT_ALLOWED", method + " is not served");
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }

    private static String fault(String code, String message) throws IOException
    {
        OMFaultRecord fault = Records.newRecord(OMFaultRecord.class);
        fault.setCode(code);
        fault.setMessage(message);
        return Records.toJson(fault);
    }
}

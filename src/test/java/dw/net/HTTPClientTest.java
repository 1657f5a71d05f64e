/*
 * A script sends HTTP requests to a JDK HttpServer on a free local port. The server echoes the
 * method, the Authorization and X-Test headers and the body, adds two Set-cookie headers, and
 * answers 404 for /missing. The script checks status, text, headers, the error body, saving an
 * answer to a file and a refused connection.
 */
package dw.net;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.ScriptHost;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HTTPClientTest
{
    @Test
    void scriptSendsWithHeaderAndAuthenticationAndReadsTheAnswer(@TempDir Path dir) throws Exception
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String echo = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Authorization") + " "
                + exchange.getRequestHeaders().getFirst("X-Test") + " " + new String(exchange.getRequestBody().readAllBytes());
            byte[] body = echo.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Set-cookie", "a=1");
            exchange.getResponseHeaders().add("Set-cookie", "b=2");
            // Only the path chooses the status; /echo, /file and /missing all get the same kind of
            // echo body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        int closedPort;
        // Binding a socket and closing it at once yields a local port where nothing listens, so
        // the script's last request is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")))
        {
            closedPort = socket.getLocalPort();
        }
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        Path file = dir.resolve("answer.txt");
        try
        {
            Object result = new ScriptHost("HTTPClientTest").run("var c = new dw.net.HTTPClient();"
                + " c.open('POST', '" + url + "/echo', 'bob', 'pw'); c.setRequestHeader('X-Test', 'yes'); c.send('hello');"
                + " var out = [c.getStatusCode(), c.getStatusMessage(), c.getText(), c.getResponseHeaders('Set-Cookie').__impl(), c.getResponseHeader('set-cookie')];"
                + " c.open('GET', '" + url + "/missing'); c.send(); out.push(c.getStatusCode(), c.getText(), c.getErrorText());"
                + " c.open('GET', '" + url + "/file'); out.push(c.sendAndReceiveToFile(new dw.io.File('" + file + "')));"
                + " c.open('GET', 'http://127.0.0.1:" + closedPort + "/'); try { c.send(); } catch (e) { out.push('refused'); }"
                + " out.join('|')", "test");
            // Ym9iOnB3 is the Basic encoding of bob:pw. getResponseHeaders matches Set-cookie
            // regardless of case and gives both values, while getResponseHeader gives the first.
            // For the 404, getText yields nothing (join prints null and empty alike), and the echo
            // of a GET with no credentials, header or body goes to getErrorText. The file receives
            // the same echo as the GET to /file.
            assertEquals("200|OK|POST Basic Ym9iOnB3 yes hello|[a=1, b=2]|a=1|404||GET null null |true|refused", result);
            assertEquals("GET null null ", Files.readString(file));
        }
        finally
        {
            server.stop(0);
        }
    }
}

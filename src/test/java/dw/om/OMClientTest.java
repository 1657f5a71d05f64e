/*
 * A script calls the order-management client against an in-process OMService on a free port, which
 * the client finds through system properties for its URL and token. It posts, gets the same path
 * and gets a missing one, then fails once with a blank token and once with the service stopped.
 */
package dw.om;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dralelor.component.transaction.ocintegration.om.OMService;
import com.dralelor.host.ScriptHost;

import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.mozilla.javascript.WrappedException;

/**
 * A script posts to the order-management service stand-in and gets it back; an error status is a
 * response, no token or no service is OMSystemException.
 */
class OMClientTest
{
    @Test
    void scriptPostsThenGets() throws Exception
    {
        String token = UUID.randomUUID().toString();
        String path = "orders/" + UUID.randomUUID();
        // Port 0 has the service choose a free port, which getPort reports for the URL.
        OMService service = new OMService(0, token);
        System.setProperty("dralelor.omServer", "http://127.0.0.1:" + service.getPort() + "/");
        System.setProperty("dralelor.omToken", token);
        try
        {
            ScriptHost host = new ScriptHost("OMClientTest");
            // The posted JSON comes back compact, with 201 on create and 200 on read; the missing
            // path gives 404 and a JSON error naming it. In the Java string, '\\n' reaches the
            // script as the escape \n, so the three results are joined by newlines.
            assertEquals("201|HTTP/1.1 201 Created|{\"status\":\"open\"}\n200|HTTP/1.1 200 OK|{\"status\":\"open\"}\n"
                + "404|HTTP/1.1 404 Not Found|{\"code\":\"NOT_FOUND\",\"message\":\"nothing at /" + path + "/none\"}",
                host.run("function show(r) { return [r.statusCode, r.statusLine, r.body].join('|'); }"
                    + " [show(dw.om.OMClient.post('" + path + "', '{ \"status\": \"open\" }')), show(dw.om.OMClient.get('"
                    + path + "')), show(dw.om.OMClient.get('" + path + "/none'))].join('\\n')", "test"));

            // A token of one space is expected to count as none. The real token is restored before
            // the stopped service is tried, so that call fails only on the connection.
            System.setProperty("dralelor.omToken", " ");
            assertSystemException(host, path, "OAuthTokenNotAvailableException thrown");
            System.setProperty("dralelor.omToken", token);
            service.stop();
            assertSystemException(host, path, "ConnectException thrown");
        }
        finally
        {
            service.stop();
            // Clearing the properties keeps later tests from reaching this service.
            System.clearProperty("dralelor.omServer");
            System.clearProperty("dralelor.omToken");
        }
    }

    private static void assertSystemException(ScriptHost host, String path, String message)
    {
        // Rhino wraps the Java exception thrown under the script in a WrappedException; the inner
        // exception must be an OMSystemException with the given message.
        WrappedException e = assertThrows(WrappedException.class, () -> host.run("dw.om.OMClient.get('" + path + "')", "test"));
        assertEquals(message, assertInstanceOf(OMSystemException.class, e.getWrappedException()).getMessage());
    }
}

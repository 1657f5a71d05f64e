/*
 * A script drives the FTP client against an in-process Apache FtpServer on a free local port. It
 * tries a login with a wrong password, then makes, enters, uploads to, downloads from, lists and
 * deletes in a directory, and finally disconnects. The server's only user, bob, has the test's
 * temporary folder as home, and the downloaded local file is written to that same folder.
 */
package dw.net;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.ScriptHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FTPClientTest
{
    @Test
    void scriptLogsInAndWorksWithRemoteFiles(@TempDir Path dir) throws Exception
    {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        // Port 0 lets the system choose a free port. It is read back from the listener after the
        // server starts.
        listener.setPort(0);
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName("bob");
        user.setPassword("pw");
        user.setHomeDirectory(dir.toString());
        // WritePermission is what lets mkdir, put and del succeed for bob.
        user.setAuthorities(List.of(new WritePermission()));
        factory.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        factory.getUserManager().save(user);
        FtpServer server = factory.createServer();
        server.start();
        String at = "'127.0.0.1', " + factory.getListener("default").getPort();
        // local.txt lies in the server's home, outside d, so it never shows in the listings of d.
        Path local = dir.resolve("local.txt");
        try
        {
            Object result = new ScriptHost("FTPClientTest").run("var c = new dw.net.FTPClient();"
                + " var out = [c.connect(" + at + ", 'bob', 'wrong'), c.getConnected(), c.getReplyCode()];"
                + " out.push(c.connect(" + at + ", 'bob', 'pw'), c.mkdir('d'), c.cd('d'), c.put('a.txt', 'h\u00e9llo', 'UTF-8'), c.get('a.txt', 'UTF-8'));"
                + " var l = c.list(); out.push(l.length, l[0].getName(), l[0].getSize(), l[0].isDirectory());"
                + " out.push(c.getBinary('a.txt', new dw.io.File('" + local + "')), c.del('a.txt'), c.list().length);"
                + " c.disconnect(); out.push(c.getConnected()); out.join()", "test");
            // The wrong password gives false, no connection and reply 530. 'héllo' is 6 bytes in
            // UTF-8, which matches the listed size. After the delete, d is empty, and disconnect
            // leaves getConnected false.
            assertEquals("false,false,530,true,true,true,true,h\u00e9llo,1,a.txt,6,false,true,true,0,false", result);
            assertEquals("h\u00e9llo", Files.readString(local));
        }
        finally
        {
            // Stopping in finally frees the listener even when the script or an assertion fails.
            server.stop();
        }
    }
}

/*
 * A script drives the SFTP client against an in-process Apache MINA SSHD server on a free local
 * port. The server accepts only bob with password pw and serves the test's temporary folder as its
 * root. The script covers a failed login, making and entering a directory, upload, download,
 * listing, file info, delete and disconnect.
 */
package dw.net;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dralelor.host.ScriptHost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SFTPClientTest
{
    @Test
    void scriptLogsInAndWorksWithRemoteFiles(@TempDir Path dir) throws Exception
    {
        SshServer server = SshServer.setUpDefaultServer();
        server.setHost("127.0.0.1");
        server.setPort(0);
        // The generator provider creates the server's host key when the server starts, so no key
        // file has to be prepared.
        server.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        server.setPasswordAuthenticator((user, password, session) -> "bob".equals(user) && "pw".equals(password));
        server.setSubsystemFactories(List.of(new SftpSubsystemFactory()));
        server.setFileSystemFactory(new VirtualFileSystemFactory(dir));
        server.start();
        String at = "'127.0.0.1', " + server.getPort();
        // local.txt lies in the served root, outside d, so it never shows in the listings of d.
        Path local = dir.resolve("local.txt");
        try
        {
            Object result = new ScriptHost("SFTPClientTest").run("var c = new dw.net.SFTPClient();"
                + " var out = [c.connect(" + at + ", 'bob', 'wrong'), c.getConnected(), c.getErrorMessage() != null];"
                + " out.push(c.connect(" + at + ", 'bob', 'pw'), c.mkdir('d'), c.cd('d'), c.put('a.txt', 'h\u00e9llo', 'UTF-8'), c.get('a.txt', 'UTF-8'));"
                + " var l = c.list(); out.push(l.length, l[0].getName(), l[0].getSize(), l[0].isDirectory(), c.getFileInfo('/d').isDirectory());"
                + " out.push(c.getBinary('a.txt', new dw.io.File('" + local + "')), c.del('a.txt'), c.list().length, c.getFileInfo('a.txt'));"
                + " c.disconnect(); out.push(c.getConnected()); out.join()", "test");
            // The wrong password gives false and sets an error message. 'héllo' is 6 bytes in
            // UTF-8. '/d' is looked up from the root, while a.txt is relative to d. After the
            // delete, the file info of a.txt is null, which join prints as an empty field.
            assertEquals("false,false,true,true,true,true,true,h\u00e9llo,1,a.txt,6,false,true,true,true,0,,false", result);
            assertEquals("h\u00e9llo", Files.readString(local));
        }
        finally
        {
            server.stop();
        }
    }
}

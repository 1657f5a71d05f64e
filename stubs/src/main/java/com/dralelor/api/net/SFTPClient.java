// Host stand-in: the server's SFTP client, handed on to the Apache sshd SFTP client. Each connect
// starts its own SSH client; the server's key must be one of the known host keys, where any were
// added. Paths are taken from the working directory that cd() sets. A failed call gives false or
// null and leaves its reason in getErrorMessage(); transfers stop at the script API's size limits.
// Text is decoded in the given encoding (UTF-8 where none is given) and written to local files in
// UTF-8.
package com.dralelor.api.net;

import static dw.net.SFTPClient.MAX_GET_FILE_SIZE;
import static dw.net.SFTPClient.MAX_GET_STRING_SIZE;

import dw.crypto.KeyRef;
import dw.net.SFTPFileInfo;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.keyprovider.FileKeyPairProvider;
import org.apache.sshd.sftp.client.SftpClient.Attributes;
import org.apache.sshd.sftp.client.SftpClient.DirEntry;
import org.apache.sshd.sftp.client.SftpClientFactory;

public class SFTPClient
{
    private interface Call<T>
    {
        T run() throws IOException;
    }

    private interface Action
    {
        void run() throws IOException;
    }

    private final List<String> knownHostKeys = new ArrayList<>();
    private final int defaultPort;
    private KeyRef identity;
    private int timeout = 30000;
    private SshClient ssh;
    private ClientSession session;
    private org.apache.sshd.sftp.client.SftpClient sftp;
    private String directory;
    private String errorMessage;

    SFTPClient(int defaultPort)
    {
        this.defaultPort = defaultPort;
    }

    private <T> T call(Call<T> call, T failed)
    {
        try
        {
            return call.run();
        }
        catch (IOException | RuntimeException e)
        {
            errorMessage = e.getMessage();
            return failed;
        }
    }

    private boolean done(Action action)
    {
        return call(() -> {
            action.run();
            return true;
        }, false);
    }

    private static Path local(dw.io.File file)
    {
        return file.__impl().toPath();
    }

    private String path(String name)
    {
        return name.startsWith("/") ? name : directory + (directory.endsWith("/") ? "" : "/") + name;
    }

    /**
     * A key as an OpenSSH known_hosts line has it: its type ("ssh-ed25519") and its Base64 form.
     */
    public void addKnownHostKey(String type, String key)
    {
        knownHostKeys.add(type + " " + key);
    }

    public void setIdentity(KeyRef keyRef)
    {
        identity = keyRef;
    }

    public boolean connect(String host, String user, String password)
    {
        return connect(host, defaultPort, user, password);
    }

    public boolean connect(String host, int port, String user, String password)
    {
        disconnect();
        ssh = SshClient.setUpDefaultClient();
        ssh.setServerKeyVerifier(
            (s, address, key) -> knownHostKeys.isEmpty() || knownHostKeys.contains(PublicKeyEntry.toString(key)));
        ssh.start();
        boolean connected = call(() -> {
            session = ssh.connect(user, host, port).verify(timeout).getSession();
            if (password != null)
            {
                session.addPasswordIdentity(password);
            }
            if (identity != null)
            {
                session.setKeyIdentityProvider(new FileKeyPairProvider(Path.of(identity.getKeyFile())));
            }
            session.auth().verify(timeout);
            sftp = SftpClientFactory.instance().createSftpClient(session);
            directory = sftp.canonicalPath(".");
            return true;
        }, false);
        if (!connected)
        {
            String reason = errorMessage;
            disconnect();
            errorMessage = reason;
        }
        return connected;
    }

    public boolean getConnected()
    {
        return sftp != null && sftp.isOpen();
    }

    public void disconnect()
    {
        for (Closeable open : new Closeable[] { sftp, session, ssh })
        {
            if (open != null)
            {
                done(open::close);
            }
        }
        sftp = null;
        session = null;
        ssh = null;
    }

    public int getTimeout()
    {
        return timeout;
    }

    public void setTimeout(int timeoutMillis)
    {
        timeout = timeoutMillis;
    }

    public String getErrorMessage()
    {
        return errorMessage;
    }

    public boolean cd(String name)
    {
        return call(() -> {
            String target = sftp.canonicalPath(path(name));
            boolean isDirectory = sftp.stat(target).isDirectory();
            directory = isDirectory ? target : directory;
            return isDirectory;
        }, false);
    }

    public boolean mkdir(String name)
    {
        return done(() -> sftp.mkdir(path(name)));
    }

    public boolean removeDirectory(String name)
    {
        return done(() -> sftp.rmdir(path(name)));
    }

    public boolean del(String name)
    {
        return done(() -> sftp.remove(path(name)));
    }

    public boolean rename(String from, String to)
    {
        return done(() -> sftp.rename(path(from), path(to)));
    }

    public boolean put(String name, String content)
    {
        return put(name, content, "UTF-8");
    }

    public boolean put(String name, String content, String encoding)
    {
        return done(() -> {
            try (OutputStream out = sftp.write(path(name)))
            {
                out.write(content.getBytes(encoding));
            }
        });
    }

    public boolean putBinary(String name, dw.io.File file)
    {
        return done(() -> {
            try (OutputStream out = sftp.write(path(name)))
            {
                Files.copy(local(file), out);
            }
        });
    }

    public String get(String name)
    {
        return get(name, "UTF-8");
    }

    public String get(String name, String encoding)
    {
        return call(() -> read(name, MAX_GET_STRING_SIZE).toString(encoding), null);
    }

    public boolean get(String name, String encoding, dw.io.File file)
    {
        return done(() -> Files.writeString(local(file), read(name, MAX_GET_FILE_SIZE).toString(encoding)));
    }

    public boolean getBinary(String name, dw.io.File file)
    {
        return done(() -> Files.write(local(file), read(name, MAX_GET_FILE_SIZE).toByteArray()));
    }

    private ByteArrayOutputStream read(String name, int max) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = sftp.read(path(name)))
        {
            HTTPClient.copy(in, out, max);
        }
        return out;
    }

    public SFTPFileInfo[] list()
    {
        return list(directory);
    }

    /**
     * The entries of the directory, without "." and "..".
     */
    public SFTPFileInfo[] list(String name)
    {
        return call(() -> {
            List<SFTPFileInfo> entries = new ArrayList<>();
            for (DirEntry entry : sftp.readDir(path(name)))
            {
                if (!entry.getFilename().matches("\\.\\.?"))
                {
                    entries.add(info(entry.getFilename(), entry.getAttributes()));
                }
            }
            return entries.toArray(new SFTPFileInfo[0]);
        }, null);
    }

    /**
     * The file or directory at that path, or null where there is none.
     */
    public SFTPFileInfo getFileInfo(String name)
    {
        return call(() -> info(Path.of(name).getFileName().toString(), sftp.stat(path(name))), null);
    }

    private static SFTPFileInfo info(String name, Attributes attributes)
    {
        Date modified = attributes.getModifyTime() == null ? null : new Date(attributes.getModifyTime().toMillis());
        return new SFTPFileInfo(name, attributes.getSize(), attributes.isDirectory(), modified);
    }
}

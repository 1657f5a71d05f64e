// Host stand-in: the server's FTP client, handed on to commons-net (passive mode, binary
// transfers). A connect without user logs in as "anonymous". A failed call gives false or null
// and leaves the server's reply in getReplyCode()/getReplyMessage(); transfers stop at the
// settings' size limits. Text is decoded in the given encoding and written to local files in UTF-8.
package com.dralelor.api.net;

import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.metric.IMetricRegistry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPReply;

public class FTPClient
{
    private interface Call<T>
    {
        T run() throws IOException;
    }

    private final org.apache.commons.net.ftp.FTPClient ftp = new org.apache.commons.net.ftp.FTPClient();
    private final FTPClientSettings settings;
    private final int defaultPort;
    private int timeout;
    private boolean loggedIn;

    FTPClient(FTPClientSettings settings, int defaultPort)
    {
        this.settings = settings;
        this.defaultPort = defaultPort;
    }

    private <T> T call(Call<T> call, T failed)
    {
        try
        {
            return call.run();
        }
        catch (IOException e)
        {
            Logger.error(this, "FTP: {}", e.toString());
            return failed;
        }
    }

    public boolean connect(String host)
    {
        return connect(host, defaultPort);
    }

    public boolean connect(String host, String user, String password)
    {
        return connect(host, defaultPort, user, password);
    }

    public boolean connect(String host, int port)
    {
        return connect(host, port, "anonymous", "anonymous");
    }

    public boolean connect(String host, int port, String user, String password)
    {
        disconnect();
        return call(() -> {
            ftp.setConnectTimeout(getTimeout());
            ftp.setDefaultTimeout(getTimeout());
            ftp.connect(host, port);
            loggedIn = FTPReply.isPositiveCompletion(ftp.getReplyCode()) && ftp.login(user, password);
            if (loggedIn)
            {
                ftp.enterLocalPassiveMode();
                ftp.setFileType(FTP.BINARY_FILE_TYPE);
            }
            return loggedIn;
        }, false);
    }

    public boolean getConnected()
    {
        return ftp.isConnected() && loggedIn;
    }

    public void disconnect()
    {
        if (ftp.isConnected())
        {
            call(() -> loggedIn && ftp.logout(), false);
            call(() -> {
                ftp.disconnect();
                return null;
            }, null);
        }
        loggedIn = false;
    }

    public int getTimeout()
    {
        return timeout > 0 ? timeout : settings.getDefaultTimeout();
    }

    /**
     * A timeout above the settings' maximum is lowered to it; 0 or less goes back to the default.
     */
    public void setTimeout(int timeoutMillis)
    {
        timeout = Math.min(timeoutMillis, settings.getMaxTimeout());
    }

    public int getReplyCode()
    {
        return ftp.getReplyCode();
    }

    public String getReplyMessage()
    {
        String reply = ftp.getReplyString();
        return reply == null ? null : reply.trim();
    }

    public boolean cd(String path)
    {
        return call(() -> ftp.changeWorkingDirectory(path), false);
    }

    public boolean mkdir(String path)
    {
        return call(() -> ftp.makeDirectory(path), false);
    }

    public boolean removeDirectory(String path)
    {
        return call(() -> ftp.removeDirectory(path), false);
    }

    public boolean del(String path)
    {
        return call(() -> ftp.deleteFile(path), false);
    }

    public boolean rename(String from, String to)
    {
        return call(() -> ftp.rename(from, to), false);
    }

    public boolean put(String path, String content, String encoding)
    {
        return call(() -> ftp.storeFile(path, new ByteArrayInputStream(content.getBytes(encoding))), false);
    }

    public boolean putBinary(String path, File file)
    {
        return call(() -> {
            try (InputStream in = new FileInputStream(file))
            {
                return ftp.storeFile(path, in);
            }
        }, false);
    }

    /**
     * The remote file as text, or null.
     */
    public String get(String path, String encoding)
    {
        return call(() -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            return retrieve(path, out, settings.getMaxStringGetSize()) ? out.toString(encoding) : null;
        }, null);
    }

    public boolean get(String path, String encoding, File file)
    {
        return call(() -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (retrieve(path, out, settings.getMaxFileGetSize()))
            {
                Files.writeString(file.toPath(), out.toString(encoding));
                return true;
            }
            return false;
        }, false);
    }

    public boolean getBinary(String path, File file)
    {
        return call(() -> {
            try (OutputStream out = new FileOutputStream(file))
            {
                return retrieve(path, out, settings.getMaxFileGetSize());
            }
        }, false);
    }

    private boolean retrieve(String path, OutputStream out, int max) throws IOException
    {
        InputStream in = ftp.retrieveFileStream(path);
        if (in == null)
        {
            return false;
        }
        boolean done;
        try
        {
            HTTPClient.copy(in, out, max);
        }
        finally
        {
            in.close();
            done = ftp.completePendingCommand();
        }
        return done;
    }

    /**
     * The entries of the remote directory (the current one for ""), or null.
     */
    public FTPFileInfo[] list(String path)
    {
        return call(() -> Arrays.stream(path.isEmpty() ? ftp.listFiles() : ftp.listFiles(path))
            .map(f -> new FTPFileInfo(f.getName(), f.getSize(), f.isDirectory(),
                            f.getTimestamp() == null ? null : f.getTimestamp().getTime()))
            .toArray(FTPFileInfo[]::new), null);
    }

    /**
     * The stand-in keeps no metrics.
     */
    public void __addMetricRegistry(IMetricRegistry registry)
    {
    }
}

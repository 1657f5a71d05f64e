// Host stand-in: the service-side contract of the script API's FTP client.
package com.dralelor.api.svc.ftp;

import com.dralelor.beehive.core.capi.metric.IMetricRegistry;

import dw.io.File;
import dw.net.FTPFileInfo;

public interface IFTPClient
{
    boolean connect(String host);

    boolean connect(String host, String user, String password);

    boolean connect(String host, int port);

    boolean connect(String host, int port, String user, String password);

    int getTimeout();

    void setTimeout(int timeoutMillis);

    void disconnect();

    boolean cd(String path);

    boolean put(String path, String content, String encoding);

    boolean putBinary(String path, File file);

    String get(String path, String encoding);

    String get(String path, String encoding, int maxGetSize);

    boolean get(String path, String encoding, File file);

    boolean getBinary(String path, File file);

    boolean del(String path);

    boolean removeDirectory(String path);

    boolean mkdir(String path);

    boolean rename(String from, String to);

    FTPFileInfo[] list(String path);

    boolean getConnected();

    int getReplyCode();

    String getReplyMessage();

    void __addMetricRegistry(IMetricRegistry registry);
}

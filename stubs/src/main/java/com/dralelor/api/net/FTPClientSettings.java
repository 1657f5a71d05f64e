// Host stand-in: the limits that an FTP client is created with.
package com.dralelor.api.net;

public interface FTPClientSettings
{
    int getDefaultTimeout();

    int getMaxTimeout();

    int getMaxStringGetSize();

    int getMaxFileGetSize();
}

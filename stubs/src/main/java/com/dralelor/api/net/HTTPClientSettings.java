// Host stand-in: the limits that an HTTP client is created with.
package com.dralelor.api.net;

public interface HTTPClientSettings
{
    int getMaxGetToMemoryBytes();

    int getMaxGetToFileBytes();

    int getDefaultTimeoutMillis();

    int getMaxTimeoutMillis();
}

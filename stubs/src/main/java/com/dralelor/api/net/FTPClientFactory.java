// Host stand-in: creates the FTP clients of the script API; a connect that names no port uses the
// setting dralelor.ftpPort (read when the client is created).
package com.dralelor.api.net;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class FTPClientFactory
{
    private final Environment environment;

    public FTPClientFactory(Environment environment)
    {
        this.environment = environment;
    }

    public FTPClient create(FTPClientSettings settings)
    {
        return new FTPClient(settings, environment.getProperty("dralelor.ftpPort", Integer.class, 21));
    }
}

// Host stand-in: creates the SFTP clients of the script API; a connect that names no port uses the
// setting dralelor.sftpPort (read when the client is created).
package com.dralelor.api.net;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class SFTPClientFactory
{
    private final Environment environment;

    public SFTPClientFactory(Environment environment)
    {
        this.environment = environment;
    }

    public SFTPClient create()
    {
        return new SFTPClient(environment.getProperty("dralelor.sftpPort", Integer.class, 22));
    }
}

// Host stand-in: the server's environment: the instance type, setting dralelor.instanceType, read on
// each call.
package com.dralelor.beehive.core.internal.environment;

import com.dralelor.beehive.core.capi.preference.InstanceType;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component("ServerEnvironment")
public class ServerEnvironment
{
    private final Environment settings;

    public ServerEnvironment(Environment settings)
    {
        this.settings = settings;
    }

    public InstanceType getInstanceType()
    {
        return InstanceType.valueOf(settings.getProperty("dralelor.instanceType"));
    }
}

// Host stand-in: the server's environment settings, read from the settings when asked: the instance
// type (setting dralelor.instanceType) and the site-specific attribute lookup.
package com.dralelor.beehive.core.internal.environment;

import com.dralelor.beehive.core.capi.preference.InstanceType;
import com.dralelor.kernel.spring.Beans;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component("ServerEnvironment")
public class ServerEnvironment
{
    private final Environment environment;

    public ServerEnvironment(Environment environment)
    {
        this.environment = environment;
    }

    public static ServerEnvironment getInstance()
    {
        return Beans.getBean(ServerEnvironment.class);
    }

    /**
     * Setting dralelor.siteSpecificAttributeLookup: whether a site-specific attribute's value is
     * written in the site's context (otherwise in the default one).
     */
    public boolean isSiteSpecificAttributeLookupEnabled()
    {
        return environment.getProperty("dralelor.siteSpecificAttributeLookup", Boolean.class, true);
    }

    public InstanceType getInstanceType()
    {
        return InstanceType.valueOf(environment.getProperty("dralelor.instanceType"));
    }
}

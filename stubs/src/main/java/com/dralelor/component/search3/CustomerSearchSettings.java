// Host stand-in: the settings of the customer search service, read from the settings when asked.
package com.dralelor.component.search3;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class CustomerSearchSettings
{
    private final Environment environment;

    public CustomerSearchSettings(Environment environment)
    {
        this.environment = environment;
    }

    /**
     * Setting dralelor.customerSearchAPI: whether profile searches go through the search service.
     */
    public boolean isAPIEnabled()
    {
        return environment.getProperty("dralelor.customerSearchAPI", Boolean.class, false);
    }
}

// Host stand-in: the server's feature toggles, read from the settings when asked.
package com.dralelor.beehive.core.configuration;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class CoreFeatureToggles
{
    private final Environment environment;

    public CoreFeatureToggles(Environment environment)
    {
        this.environment = environment;
    }

    /**
     * Setting dralelor.workflowScheduleInstanceQueryReplacement.
     */
    public boolean isWorkflowScheduleInstanceQueryReplacementEnabled()
    {
        return environment.getProperty("dralelor.workflowScheduleInstanceQueryReplacement", Boolean.class, false);
    }
}

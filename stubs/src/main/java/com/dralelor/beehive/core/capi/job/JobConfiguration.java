// Host stand-in: the configuration of a scheduled job, which the job scheduler hands to the
// pipelines it runs (input JobConfiguration); its schedule's execution scope is 2 for a job that
// runs for each site.
package com.dralelor.beehive.core.capi.job;

public interface JobConfiguration
{
    Schedule getSchedule();

    interface Schedule
    {
        int getExecutionScope();
    }
}

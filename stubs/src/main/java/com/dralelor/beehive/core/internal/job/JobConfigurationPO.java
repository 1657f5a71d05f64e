// Host stand-in: the configuration of a job, a record of kind JobConfiguration; its Description
// gathers what the job's runs report.
package com.dralelor.beehive.core.internal.job;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;

public class JobConfigurationPO extends PersistentObject
{
    public JobConfigurationPO(Record record)
    {
        super(record);
    }

    public String getDescription()
    {
        return (String)record.get("Description");
    }

    public void setDescription(String description)
    {
        record.set("Description", description);
    }
}

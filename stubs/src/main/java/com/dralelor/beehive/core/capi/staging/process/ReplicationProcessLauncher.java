// Host stand-in: starts a replication process from the staging instance to a target system. There is
// no target instance here, so the process is recorded (kind "ReplicationProcess" in the organization,
// with its target system and configuration) and finished at once; the status carries its ID.
package com.dralelor.beehive.core.capi.staging.process;

import com.dralelor.beehive.core.capi.common.Status;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.host.Record;
import com.dralelor.host.Store;
import com.dralelor.kernel.spring.Beans;

import java.util.Collection;
import java.util.Map;
import java.util.UUID;

public class ReplicationProcessLauncher
{
    private final Map<String, Collection<String>> configuration;
    private final String targetSystemID;

    public ReplicationProcessLauncher(Map<String, Collection<String>> configuration, String targetSystemID)
    {
        this.configuration = configuration;
        this.targetSystemID = targetSystemID;
    }

    public Status triggerProcess()
    {
        Record process = new Record(DomainMgr.ORGANIZATION, "ReplicationProcess", UUID.randomUUID().toString());
        configuration.forEach(process::set);
        process.set("TargetSystem", targetSystemID);
        process.set("State", "FINISHED");
        Beans.getBean(Store.class).put(process);
        return new Status(Status.OK, "OK", null, process.getID());
    }
}

// Host stand-in: finds the replication processes that ReplicationProcessLauncher started.
package com.dralelor.beehive.core.capi.replication;

import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import org.springframework.stereotype.Component;

@Component("ReplicationProcessMgr")
public class ReplicationProcessMgr
{
    private final Store store;

    public ReplicationProcessMgr(Store store)
    {
        this.store = store;
    }

    public ReplicationProcess findReplicationProcessByID(String id)
    {
        Record process = store.get(DomainMgr.ORGANIZATION, "ReplicationProcess", id);
        return process == null ? null : new ReplicationProcess(process);
    }
}

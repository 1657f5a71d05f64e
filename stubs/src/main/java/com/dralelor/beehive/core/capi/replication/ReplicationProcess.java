// Host stand-in: a replication process of the staging instance, a record of kind
// "ReplicationProcess" in the organization: its target system, what it replicates and its state.
package com.dralelor.beehive.core.capi.replication;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;

public class ReplicationProcess extends PersistentObject
{
    public ReplicationProcess(Record record)
    {
        super(record);
    }

    public String getState()
    {
        return (String)record.get("State");
    }
}

package com.dralelor.pipelet.replication;

import com.dralelor.beehive.core.capi.domain.LegacyUtils;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.preference.InstanceType;
import com.dralelor.beehive.core.capi.replication.ReplicationProcess;
import com.dralelor.beehive.core.capi.replication.ReplicationProcessMgr;
import com.dralelor.beehive.core.internal.environment.ServerEnvironment;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

import dw.system.Status;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @deprecated forced content replication via pipelets is deprecated.
 * Check on the status of an ongoing replication process.
 * This pipelet should be called periodically until an error or success status is
 * returned; success suggesting that replication is complete.
 *
 * @input ReplicationProcessID a String identifying the
 * replication process to check on. Returned from
 * TriggerReplication.
 *
 * @output Status the {@link dw.system.Status} of the process.
 * In addition to the possible error status codes, this has
 * passes through the state messages from
 * the {@link com.dralelor.beehive.core.capi.replication.ReplicationProcessMgr}
 * on success.
 */
@Deprecated
public class GetReplicationStatus extends Pipelet {
    public static final String DN_REPLICATION_PROCESS_ID = "ReplicationProcessID";
    public static final String DN_STATUS = "Status";

    @Autowired
    private Status.Factory statusFactory;

    @Autowired
    private ReplicationProcessMgr replicationProcessMgr;

    @Autowired
    private ServerEnvironment serverEnvironment;

    /**
     * Constructor.
     */
    public GetReplicationStatus() {
    }

    /**
     * {@inheritDoc}
     */
    @ScriptQuotaRef(name = "api.pipelet.Replication")
    public int execute(PipelineDictionary dict)
    throws PipeletExecutionException {
        String replicationProcessID = (String) dict.get(DN_REPLICATION_PROCESS_ID);
        // A missing ID is a hard failure, unlike an unknown ID, which yields an error status and
        // still continues with PIPELET_NEXT.
        if (null == replicationProcessID) {
            throw new PipeletExecutionException(
                    "Mandatory input parameter '"
                            + DN_REPLICATION_PROCESS_ID
                            + "' not available in pipeline dictionary.");
        }

        Status status;
        InstanceType instanceType = serverEnvironment.getInstanceType();
        // Replication processes are only looked up on a staging instance; every other instance
        // type reports the same not-found error, so callers cannot tell "wrong instance" from
        // "unknown ID".
        if (!instanceType.equals(InstanceType.STAGING)) {
            status = createErrorStatus("ErrorProcessNotFound");
        } else {
            ReplicationProcess process = replicationProcessMgr.findReplicationProcessByID(
                    replicationProcessID);

            if (process != null) {
                // The process state becomes the message of an OK status; callers poll until that
                // state shows completion or an error status comes back.
                status = statusFactory.createOKStatus(LegacyUtils.safeGet(process.getState()));
            } else {
                status = createErrorStatus("ErrorProcessNotFound");
            }
        }
        dict.put(DN_STATUS, status);

        // Every status, OK or error, leaves through the next transition; callers must inspect the
        // Status output.
        return PIPELET_NEXT;
    }

    private Status createErrorStatus(String code) {
        return statusFactory.createERRORStatus(code);
    }
}

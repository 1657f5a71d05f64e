/*
 * Starts a content replication from a staging instance to a target system and reports the outcome
 * through a Status and a process ID in the pipeline dictionary. The checks run in a fixed order:
 * the instance must be staging, a replication configuration must be present and readable as a map
 * of string collections, a target system ID must be given, and no ORM transaction may be active.
 * Each failed check returns PIPELET_ERROR; all except the transaction check also set an error
 * Status. After the checks pass, a ReplicationProcessLauncher does the triggering, and its own
 * Status is wrapped into the script-facing type.
 */
package com.dralelor.pipelet.replication;

import com.dralelor.beehive.core.capi.log.LogScope;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.preference.InstanceType;
import com.dralelor.beehive.core.capi.staging.process.ReplicationProcessLauncher;
import com.dralelor.beehive.core.internal.environment.ServerEnvironment;
import com.dralelor.beehive.orm.capi.engine.ORMEngine;
import com.dralelor.beehive.orm.capi.transaction.Transaction;
import com.dralelor.core.script.annotations.ScriptQuotaRef;
import com.dralelor.core.script.util.ScriptableAsMapWrapper;

import dw.system.Status;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * @deprecated forced content replication via pipelets is deprecated.
 * Trigger a content replication from a staging instance to a target system.
 * 
 * @input TargetSystemID a pre-configured target instance identifier.
 * @input ReplicationConfiguration a map containing the content targeted for replication;
 * each key maps to a collection of String values.
 *
 * @output ReplicationProcessID the replication process ID that can be
 * used to query status information from
 * {@link com.dralelor.beehive.core.capi.replication.ReplicationProcessMgr}.
 * @output Status the {@link dw.system.Status} of the replication
 * process trigger.
 */

@Deprecated
public class TriggerReplication extends Pipelet {
    public static final String DN_TARGET_SYSTEM_ID = "TargetSystemID";
    public static final String DN_REPLICATION_CONFIGURATION = "ReplicationConfiguration";

    public static final String DN_STATUS = "Status";

    public static final String DN_PROCESS_ID = "ReplicationProcessID";

    @Autowired
    private Status.Factory statusFactory;

    @Autowired
    private ServerEnvironment serverEnvironment;

    /** 
     * constructor 
     */
    public TriggerReplication() {
    }

    /**
     * {@inheritDoc}
     */
    @ScriptQuotaRef(name = "api.pipelet.Replication")
    public int execute(PipelineDictionary dict) {
        InstanceType instanceType = serverEnvironment.getInstanceType();
        // On any instance type other than staging, nothing is read from the dictionary before the
        // error is returned.
        if (!instanceType.equals(InstanceType.STAGING)) {
            dict.put(DN_STATUS, createErrorStatus("REPLICATION_INTERNAL_ERROR"));
            return PIPELET_ERROR;
        }
        
        Object rawReplicationConfig = dict.get(DN_REPLICATION_CONFIGURATION);
        if (null == rawReplicationConfig) {
            dict.put(DN_STATUS, createErrorStatus("REPLICATION_MISSING_CONFIGURATION"));
            return PIPELET_ERROR;
        }

        // A null wrapper means the input could not be viewed as a map, which is reported
        // differently from a missing configuration.
        Map<String, Object> wrappedConfig = ScriptableAsMapWrapper.getMapWrapper(rawReplicationConfig);
        if (wrappedConfig == null) {
            dict.put(DN_STATUS, createErrorStatus("REPLICATION_INVALID_CONFIGURATION"));
            return PIPELET_ERROR;
        }

        // Copies the configuration into plain lists; for example a key "catalogs" mapped to a
        // collection of "a" and "b" becomes a list of "a" and "b".
        Map<String, Collection<String>> config = new HashMap<String, Collection<String>>();
        try {
            for (String key : wrappedConfig.keySet()) {
                List<String> valueList = new ArrayList<String>();
                for (Object value : (Collection<?>) wrappedConfig.get(key)) {
                    valueList.add((String) value);
                }
                config.put(key, valueList);
            }
        } catch (ClassCastException cce) {
            dict.put(DN_STATUS, createErrorStatus("REPLICATION_INVALID_CONFIGURATION"));
            return PIPELET_ERROR;
        }

        // The target ID is checked only after the configuration, so when both are missing the
        // status reports the configuration.
        String targetSystemID = (String) dict.get(DN_TARGET_SYSTEM_ID);
        if (null == targetSystemID) {
            dict.put(DN_STATUS, createErrorStatus("REPLICATION_MISSING_TARGET_SYSTEM"));
            return PIPELET_ERROR;
        }

        //
        // check that we do not have a current transaction open
        //
        if (isTransactionActive()) {
            // This path only logs; no Status is put into the dictionary.
            Logger.log(LogScope.ERROR, "core", null, "Transaction open, unable to trigger replication process.");
            return PIPELET_ERROR;
        }       

        //
        // trigger process
        //
        ReplicationProcessLauncher launcher = new ReplicationProcessLauncher(config, targetSystemID);
        // This is the core Status type, not dw.system.Status, so it is passed through
        // statusFactory.wrap before it is stored.
        com.dralelor.beehive.core.capi.common.Status _status = launcher.triggerProcess();
        
        if (_status.isError()) {
            dict.put(DN_STATUS, statusFactory.wrap(_status));
        }
        else { // no error
            String pid = null;
            // The process ID is taken as the first status parameter; null parameters, an empty
            // array or a non-String value all give null and lead to REPLICATION_ERROR_PROCESS_RUN.
            try { pid = (String)_status.getParameters()[0]; } catch (Exception e) { pid = null; }
            if (pid != null) {
                dict.put(DN_STATUS, statusFactory.wrap(_status));
                dict.put(DN_PROCESS_ID, pid);
            }
            else {
                dict.put(DN_STATUS, createErrorStatus("REPLICATION_ERROR_PROCESS_RUN"));
            }
        }
    
        // Launch failures still return PIPELET_NEXT, so callers must inspect Status to tell
        // success from failure.
        return PIPELET_NEXT;
    }

    private Status createErrorStatus(String code) {
        return statusFactory.createERRORStatus(code);
    }

    private boolean isTransactionActive() {
        // Looks up the current transaction through the ORM engine's transaction manager.
        Transaction tx = ORMEngine.getInstance().getTransactionManager().getCurrentTransaction();
        return tx.isActive();
    }
}

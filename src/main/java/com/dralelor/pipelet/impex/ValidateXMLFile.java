package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.job.JobProcessMonitor;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.internal.security.appids.SecurityEventPublisher;
import com.dralelor.beehive.core.internal.security.appids.SecurityEventType;
import com.dralelor.component.impex.capi.common.SchemaInformation;
import com.dralelor.component.impex.capi.common.SchemaInformationConstants;
import com.dralelor.component.impex.capi.helper.ValidationHelper;
import com.dralelor.component.impex.internal.common.ImpexFileLogger;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Validates an XML file has the correct schema format.
 */
public class ValidateXMLFile extends Pipelet {

    /**
     * Mapping table from old schema names to their current schema information.
     */
    private static HashMap<String, SchemaInformation> schemaFileNameMap = new HashMap<String, SchemaInformation>();
    static {
        // the campaigns schema maps to the deprecated promotion schema
        schemaFileNameMap.put("campaigns.xsd", SchemaInformationConstants.PROMOTION_DEPRECATED);        
    }
    
    /**
     * Expects the input XML file
     */
    public static final String DN_FILE = "File";

    /**
     * Expects a XML schema to verify the correctness.
     */
    public static final String DN_SCHEMA = "Schema";

    /**
     * The generated log file name
     */
    public static final String DN_LOG_FILE_NAME = "LogFileName";

    /**
     * The total number of errors while validating the file
     */
    public static final String DN_ERROR_COUNT = "ErrorCount";

    /**
     * The total number of warnings while validating the file
     */
    public static final String DN_WARNING_COUNT = "WarningCount";

    /**
     * The status information after validating the file
     */
    public static final String DN_STATUS = "Status";
    
    @Autowired
    private SecurityEventPublisher appIDS;

    @Override
    @ScriptQuotaRef(name = "api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict) throws PipeletExecutionException {
        // verify that the schema name is set
        String schemaName = (String) dict.get(DN_SCHEMA);
        
        // check the schema for valid input.
        if (null == schemaName) {
            throw new PipeletExecutionException("Mandatory input parameter 'Schema' not " +
                                                "available in pipeline dictionary.");
        }
        
        //check if the schema is a legacy one and needs a mapping to the corresponding new schema
        if (schemaFileNameMap.containsKey(schemaName)) {
            // Legacy names are swapped for the current schema before the log suffix is built, so a
            // "campaigns.xsd" run logs and validates under the mapped schema's name.
            schemaName = schemaFileNameMap.get(schemaName).getSchema();
        }

        String fileName = (String) dict.get(DN_FILE);

        if (null == fileName) {
            throw new PipeletExecutionException("Mandatory input parameter 'File' not " +
                                                "available in pipeline dictionary.");
        }

        // A name with ".." could reach outside the import directory; the attempt is published as a
        // security event and the pipelet ends before the file is touched.
        if (fileName.contains("..")) {
            appIDS.publish(SecurityEventType.ATTEMPT_TO_UPLOAD_OR_ACCESS_FILE_IN_ILLEGAL_LOCATION, "validateXml=" + fileName);
            throw new PipeletExecutionException("The given file name contains an invalid path.");
        }
        
        // The suffix is the schema name lowercased and cut at ".xsd", e.g. "Catalog.xsd" gives
        // "catalog". A name without ".xsd" makes indexOf return -1 and substring throw, so the
        // schema input must carry that extension in any case.
        String logSuffix = schemaName.toLowerCase();
        logSuffix = logSuffix.substring(0, logSuffix.indexOf(".xsd"));
        // prepare the logger instance
        ImpexFileLogger logger = new ImpexFileLogger(ImpexFileLogger.LogPrefix.VALIDATION_PREFIX, logSuffix);

        // The try starts right after the logger is built so that every later exit, including
        // exceptions, closes it.
        try {
            // set the log file name on the job
            JobProcessMonitor jobProcessMonitor = (JobProcessMonitor) dict.get("CurrentJobProgressMonitor");
            // The monitor is only present when running as a job; otherwise the log file name is
            // not recorded anywhere but the output key.
            if(jobProcessMonitor != null) {
                jobProcessMonitor.setLogFileName(logger.getLogFileName());
            }

            ValidationHelper helper = new ValidationHelper(logger, fileName, schemaName);
            
            // On failure only Status is written and 2 selects the error exit; the log name and
            // counts are set only on success.
            if (!helper.doValidate()) {
                // At least one error occurred, aborting pipelet execution
                dict.put(DN_STATUS, helper.getStatus());
                return PIPELET_ERROR;
            }

            ImpexStatus status = helper.getStatus();

            dict.put(DN_LOG_FILE_NAME, logger.getLogFileName());
            // The counts come from the status details named ValidationErrorCount and
            // ValidationWarningCount.
            dict.put(DN_ERROR_COUNT, status.getDetail("ValidationErrorCount"));
            dict.put(DN_WARNING_COUNT, status.getDetail("ValidationWarningCount"));
            dict.put(DN_STATUS, status);

        } finally {
            logger.close();
        }
        return PIPELET_NEXT;
    }
}

/*
 * Checks an active data import file named in the pipeline dictionary and writes the outcome back
 * into it. execute reads File, refuses a null name or a name containing "..", opens a validation
 * log, passes its name to the job monitor if one is present, and runs ActiveDataValidationHelper
 * against the site data domain. On failure only Status is written and the error exit is taken. On
 * success the log file name, error and warning counts, status and statistics are written.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.job.JobProcessMonitor;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.internal.security.appids.SecurityEventPublisher;
import com.dralelor.beehive.core.internal.security.appids.SecurityEventType;
import com.dralelor.component.impex.capi.common.ActiveDataCSVStatistics;
import com.dralelor.component.impex.capi.helper.ActiveDataValidationHelper;
import com.dralelor.component.impex.internal.common.ImpexFileLogger;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Validates an active data file
 */
public class ValidateActiveDataFile extends Pipelet {

    /**
     * Expects a string with the name of the import file
     */
    public static final String DN_FILE = "File";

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

    /**
     * The calculated statistics of the file
     */
    public static final String DN_STATISTICS = "Statistics";

    /**
     * Injected publisher, used only to report a rejected file name just before the exception is
     * thrown.
     */
    @Autowired
    private SecurityEventPublisher appIDS;

    @Override
    @ScriptQuotaRef(name = "api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict) throws PipeletExecutionException {
        String fileName = (String) dict.get(DN_FILE);

        if (fileName == null) {
            // could not get import file, thus throwing an exception
            throw new PipeletExecutionException("Mandatory input parameter 'File' not " +
                                                "available in pipeline dictionary.");
        }

        // Any two consecutive dots are rejected, so even "data..csv" fails; the check runs before
        // any logger or helper is created.
        if (fileName.contains("..")) {
            appIDS.publish(SecurityEventType.ATTEMPT_TO_UPLOAD_OR_ACCESS_FILE_IN_ILLEGAL_LOCATION,
                    "validateActiveData=" + fileName);

            throw new PipeletExecutionException("The given file name contains an invalid path.");
        }

        ImpexFileLogger logger = new ImpexFileLogger(ImpexFileLogger.LogPrefix.VALIDATION_PREFIX);

        // The monitor is optional. Without it the log file name still reaches the dictionary, but
        // only on the success path.
        JobProcessMonitor jobProcessMonitor = (JobProcessMonitor) dict.uncheckedGet("CurrentJobProgressMonitor");
        if (jobProcessMonitor != null) {
            jobProcessMonitor.setLogFileName(logger.getLogFileName());
        }
        Domain siteDataDomain = DomainProvider.getInstance().getSiteDataDomain();
        ActiveDataValidationHelper helper = new ActiveDataValidationHelper(logger, fileName, siteDataDomain);
        try {
            // A false result means validation found errors. Status is still stored so callers can
            // inspect it, while LogFileName, the counts and Statistics stay unset.
            if (!helper.execute()) {
                // at least one error occurred, aborting pipelet execution
                dict.put(DN_STATUS, helper.getStatus());
                return PIPELET_ERROR;
            }

            ImpexStatus status = helper.getStatus();
            ActiveDataCSVStatistics statistics = helper.getStatistics();

            dict.put(DN_LOG_FILE_NAME, logger.getLogFileName());
            // The counts are whatever objects the helper stored in the status details under these
            // keys.
            dict.put(DN_ERROR_COUNT, status.getDetail("ValidationErrorCount"));
            dict.put(DN_WARNING_COUNT, status.getDetail("ValidationWarningCount"));
            dict.put(DN_STATUS, status);
            dict.put(DN_STATISTICS, statistics);
        } finally {
            if (logger != null) {
                // This also runs after the return in the error branch and when the helper throws,
                // so the log is always closed once validation has started.
                logger.close();
            }
        }

        // Reached only when the helper reported success.
        return PIPELET_NEXT;
    }
}

/*
 * Imports returns into the order domain as a job step with a fixed concurrency of four. Execute
 * creates a task reference, calls it to get a ReturnImportFeedTaskDef, and runs that definition
 * with a file logger named after its feed type. The resulting ImportResultData is turned into the
 * exit code by JobPipeletUtil.toResult under the label "return". An exception from any of these
 * steps is logged, its message appended to the job description, and the error exit returned.
 */
package com.dralelor.pipelet.ordercenter;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.internal.job.JobConfigurationPO;
import com.dralelor.component.impex.internal.common.ImpexFileLogger;
import com.dralelor.component.impex.ordercenter.ImportResultData;
import com.dralelor.component.impex.ordercenter.returns.ReturnImportFeedTaskDef;
import com.dralelor.component.impex.ordercenter.shipping.ShippingOrderStatusImportFeedTaskDef;
import com.dralelor.core.massdata.TaskRef;

/**
 * This pipelet imports returns.
 */
public class ReturnImport extends Pipelet
{
    /** {@link JobConfigurationPO JobConfiguration} as input parameter. */
    public static final String DN_JOB_CONFIGURATION = "JobConfiguration";

    /** default concurrency count - 4 */
    private static final int STANDARD_CONCURRENCY = 4;

    /**
     * @param dict
     *            - see {@link Pipelet#execute(PipelineDictionary)}
     * @return the exit code derived from the import result, or 2 if an exception occurred.
     * @throws PipeletExecutionException
     *             - throws in case of errors
     */
    @Override
    public int execute(PipelineDictionary dict) throws PipeletExecutionException
    {
        JobConfigurationPO jobConfiguration = (JobConfigurationPO) dict.uncheckedGet(DN_JOB_CONFIGURATION);

        final Domain siteDataDomain = DomainProvider.getInstance().getOrderDomain();

        try
        {
            // The reference comes from ShippingOrderStatusImportFeedTaskDef's factory, but passing
            // ReturnImportFeedTaskDef.class makes it yield the return definition.
            TaskRef<ReturnImportFeedTaskDef> retImportFeedTaskDefTaskRef =
                ShippingOrderStatusImportFeedTaskDef.createTaskRef(siteDataDomain, STANDARD_CONCURRENCY, ReturnImportFeedTaskDef.class);

            ReturnImportFeedTaskDef returnImportFeedTaskDef = retImportFeedTaskDefTaskRef.call();

            String feedType = returnImportFeedTaskDef.getFeedType().name();

            // The logger gets the import prefix plus the feed type name taken from the definition.
            final ImpexFileLogger impexFileLogger = new ImpexFileLogger(ImpexFileLogger.LogPrefix.IMPORT_PREFIX, feedType);
            ImportResultData importResult = returnImportFeedTaskDef.execute(siteDataDomain, impexFileLogger);
            return JobPipeletUtil.toResult(jobConfiguration, importResult, "return");
        }
        catch (Exception e)
        {
            Logger.error(this, "Exception while importing returns", new Object[] { e });
            JobPipeletUtil.appendJobDescriptionInTransaction(jobConfiguration, e.getMessage(), null, null);
            return PIPELET_ERROR;
        }
    }
}

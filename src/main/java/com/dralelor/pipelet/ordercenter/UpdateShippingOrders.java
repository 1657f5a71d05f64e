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
import com.dralelor.component.impex.ordercenter.shipping.ShippingOrderStatusImportFeedTaskDef;
import com.dralelor.core.massdata.TaskRef;
import com.google.common.base.Preconditions;

import java.util.Map;

/**
 * This pipelet imports shipping order status updates. It can be affected by the job parameter
 * named by {@link #DN_JOB_CONFIGURATION_CONCURRENCY_COUNT ConcurrencyCount}
 */
public class UpdateShippingOrders extends Pipelet
{
    /** {@link JobConfigurationPO JobConfiguration} as input parameter. */
    public static final String DN_JOB_CONFIGURATION = "JobConfiguration";

    /**
     * This constant defines the name of the job parameter, which defines the amount of concurrent
     * threads to be used to process the status feed.
     */
    public static final String DN_JOB_CONFIGURATION_CONCURRENCY_COUNT = "ConcurrencyCount";

    /**
     * The parameter name (to be used as input) of current job parameters defined by user on the job
     * configuration page.
     */
    static final String CURRENT_JOB_PARAMETER_MAP = "CurrentJobParameterMap";

    /** Default concurrency count. Will be used if no other parameter is set for the job. */
    static final int STANDARD_CONCURRENCY = 4;

    /**
     * @param dict
     *            - see {@link Pipelet#execute(PipelineDictionary)}
     * @return the exit code derived from the import result, or 2 if an exception occurred.
     * @throws PipeletExecutionException
     *             - is never thrown by this pipelet.
     */
    @Override
    public int execute(PipelineDictionary dict) throws PipeletExecutionException
    {
        JobConfigurationPO jobConfiguration = (JobConfigurationPO)dict.uncheckedGet(DN_JOB_CONFIGURATION);

        final Domain siteDataDomain = DomainProvider.getInstance().getOrderDomain();

        try
        {
            // Inside the try block, so a malformed or non-positive job parameter ends with exit
            // code 2 and its message in the job description.
            int concurrencyCount = getConcurrencyCount(dict);
            TaskRef<ShippingOrderStatusImportFeedTaskDef> shippingOrderStatusImportFeedTaskDefTaskRef =
                ShippingOrderStatusImportFeedTaskDef.createTaskRef(siteDataDomain, concurrencyCount, ShippingOrderStatusImportFeedTaskDef.class);

            ShippingOrderStatusImportFeedTaskDef shippingOrderStatusImportFeedTaskDef = shippingOrderStatusImportFeedTaskDefTaskRef.call();

            String feedType = shippingOrderStatusImportFeedTaskDef.getFeedType().name();

            final ImpexFileLogger impexFileLogger = new ImpexFileLogger(ImpexFileLogger.LogPrefix.IMPORT_PREFIX, feedType);
            ImportResultData importResult = shippingOrderStatusImportFeedTaskDef.execute(siteDataDomain, impexFileLogger);

            // The label names the record type in the result text that toResult builds.
            return JobPipeletUtil.toResult(jobConfiguration, importResult, "shipping order");
        }
        catch (final Exception e)
        {
            Logger.error(this, "Exception while updating shipping orders", new Object[] { e });
            JobPipeletUtil.appendJobDescriptionInTransaction(jobConfiguration, e.getMessage(), null, null);
            return PIPELET_ERROR;
        }
    }

    /**
     * This method fetches the concurrency count from the current job parameters, the pipeline
     * dictionary or uses the default value of 4.
     *
     * @param dict
     *            the pipeline dictionary
     * @return the concurrency count; a value from the job parameters must be greater than 0.
     */
    int getConcurrencyCount(PipelineDictionary dict)
    {
        // Precedence is job parameter, then pipeline dictionary value, then the default of 4.
        Map<String, String> jobParameter = (Map<String, String>)dict.get(CURRENT_JOB_PARAMETER_MAP);
        Integer pdictConcurrencyCount =
            (Integer)dict.get(DN_JOB_CONFIGURATION_CONCURRENCY_COUNT);

        if (jobParameter != null)
        {
            String concurrencyConfiguration = jobParameter.get(DN_JOB_CONFIGURATION_CONCURRENCY_COUNT);
            if (concurrencyConfiguration != null)
            {
                // A value that is not a number throws NumberFormatException, and zero or a
                // negative value throws IllegalArgumentException.
                int concurrencyCount = Integer.parseInt(concurrencyConfiguration);
                Preconditions.checkArgument(concurrencyCount > 0, "ConcurrencyCount must be > 0, was: " + concurrencyCount);
                return concurrencyCount;
            }
        }
        if (pdictConcurrencyCount != null)
        {
            // The dictionary value is not checked for being positive, unlike the job parameter.
            return pdictConcurrencyCount;
        }

        return STANDARD_CONCURRENCY;
    }
}

package com.dralelor.pipelet.ordercenter;

import com.dralelor.beehive.core.internal.job.JobConfigurationPO;
import com.dralelor.beehive.orm.capi.transaction.ORMTransactionCallable;
import com.dralelor.component.impex.ordercenter.ImportResultData;

/**
 * Reports the outcome of the order center's job pipelets in the description of their job.
 */
public class JobPipeletUtil
{
    /**
     * No instances. The class only holds static helpers.
     */
    private JobPipeletUtil()
    {
    }

    /**
     * Adds the message as a line of the job's description, in a transaction. The last two values
     * are not used here (the pipelets give null).
     */
    public static void appendJobDescriptionInTransaction(JobConfigurationPO jobConfiguration, String message, Object unused1, Object unused2)
    {
        try
        {
            // The description is read and set inside the same callable, so both steps run in one
            // transaction.
            new ORMTransactionCallable<>(() -> {
                String description = jobConfiguration.getDescription();
                // With no description yet, the message alone is stored. Otherwise it goes on a new
                // line: "a" then "b" gives "a\nb".
                jobConfiguration.setDescription(description == null ? message : description + "\n" + message);
                return null;
            }).call();
        }
        catch (Exception e)
        {
            // Any failure surfaces as an unchecked exception that carries the cause, so pipelets
            // need not declare Exception.
            throw new IllegalStateException("Cannot update the job description: " + e.getMessage(), e);
        }
    }

    /**
     * Reports the counts of the import of the items (named by label); the exit: 1 if no line
     * failed, else 2.
     */
    public static int toResult(JobConfigurationPO jobConfiguration, ImportResultData result, String label)
    {
        appendJobDescriptionInTransaction(jobConfiguration,
                        result.getImported() + " " + label + " lines imported, " + result.getFailed() + " failed", null, null);
        // Only the failed count decides the result. For example, 10 imported and 0 failed gives 1,
        // and 10 imported and 1 failed gives 2.
        return result.getFailed() == 0 ? 1 : 2;
    }
}

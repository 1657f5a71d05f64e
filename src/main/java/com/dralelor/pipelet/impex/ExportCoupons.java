/*
 * Exports coupons from within a pipeline: execute builds a coupon export helper over the
 * dictionary, logs the start, runs doExecute, logs the end and calls cleanUp. doExecute stops at
 * the first failed required-data check; otherwise it logs the inputs, builds an export unit, and
 * feeds it the helper's export parameters.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.capi.helper.ExportCouponsPipeletHelper;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

/**
 * Export coupons
 */
public class ExportCoupons extends Pipelet
{
    @ScriptQuotaRef(name="api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict) throws PipeletExecutionException
    {
        ExportCouponsPipeletHelper helper = new ExportCouponsPipeletHelper(dict);

        helper.logStart(ImpexPipeletHelper.ImpexType.EXPORT);

        int retStatus = doExecute(helper);

        helper.logEnd(ImpexPipeletHelper.ImpexType.EXPORT);

        helper.cleanUp();

        return retStatus;
    }

    private int doExecute(ExportCouponsPipeletHelper helper) {
        ImpexStatus status = helper.checkRequiredData();
        if (status.isError())
        {
            // Writing the error status into the dictionary also yields the int that execute hands
            // back to the pipeline.
            return helper.setStatusInDictionary(status);
        }

        helper.logInputParameters();

        ExportParameters params = helper.getExportParameters();
        ExportUnit exportUnit = helper.createExportUnit();

        // The unit's status replaces the earlier check result, so only the export outcome is
        // reported.
        status = exportUnit.doExport(params);

        return helper.setStatusInDictionary(status);
    }
}

/*
 * Exports promotions from a pipeline. execute builds a promotion helper over the dictionary, logs
 * the start, runs doExecute, logs the end and calls cleanUp. doExecute returns the error status
 * straight away when required data is missing, else logs the inputs and runs the helper-made
 * export unit with the helper's export parameters.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.capi.helper.ExportPromotionPipeletHelper;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

/**
 * Exports promotions.
 *
 */
public class ExportPromotions extends Pipelet
{
    @ScriptQuotaRef(name="api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict) throws PipeletExecutionException
    {
        ExportPromotionPipeletHelper helper = new ExportPromotionPipeletHelper(dict);

        helper.logStart(ImpexPipeletHelper.ImpexType.EXPORT);

        int retStatus = doExecute(helper);

        helper.logEnd(ImpexPipeletHelper.ImpexType.EXPORT);

        helper.cleanUp();

        // This is the int from setStatusInDictionary in doExecute, on both the error and the
        // export path.
        return retStatus;
    }

    private int doExecute(ExportPromotionPipeletHelper helper)
    {
        ImpexStatus status = helper.checkRequiredData();
        if (status.isError())
        {
            return helper.setStatusInDictionary(status);
        }

        helper.logInputParameters();

        ExportParameters params = helper.getExportParameters();
        ExportUnit exportUnit = helper.createExportUnit();

        // The status from this call overwrites the earlier check result before it is stored.
        status = exportUnit.doExport(params);

        return helper.setStatusInDictionary(status);
    }
}

/*
 * Exports product lists as a pipeline step, using one helper bound to the pipeline dictionary for
 * both execute and doExecute. execute places doExecute between start and end log entries and then
 * calls cleanUp; doExecute checks required data, logs the inputs, creates the export unit and runs
 * it with the helper's export parameters.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.capi.helper.ExportProductListPipeletHelper;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

public class ExportProductLists extends Pipelet
{
    @ScriptQuotaRef(name="api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict) throws PipeletExecutionException
    {
        ExportProductListPipeletHelper helper = new ExportProductListPipeletHelper(dict);

        helper.logStart(ImpexPipeletHelper.ImpexType.EXPORT);

        int retStatus = doExecute(helper);

        helper.logEnd(ImpexPipeletHelper.ImpexType.EXPORT);

        helper.cleanUp();

        return retStatus;
    }

    private int doExecute(ExportProductListPipeletHelper helper)
    {
        ImpexStatus status = helper.checkRequiredData();
        if (status.isError())
        {
            // A failed check skips input logging and export, yet execute still logs the end and
            // cleans up.
            return helper.setStatusInDictionary(status);
        }

        helper.logInputParameters();

        ExportParameters params = helper.getExportParameters();
        ExportUnit exportUnit = helper.createExportUnit();

        status = exportUnit.doExport(params);

        return helper.setStatusInDictionary(status);
    }

}

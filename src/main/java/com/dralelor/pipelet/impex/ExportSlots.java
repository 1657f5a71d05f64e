/*
 * Exports slots as a pipeline step. execute logs the start, runs doExecute, logs the end and calls
 * cleanUp on a slots helper built over the dictionary. doExecute checks required data and logs
 * inputs, then has the helper create a SlotImpexUnit and calls its doExport with the helper's
 * export parameters.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.helper.ExportSlotsPipeletHelper;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.internal.SlotImpexUnit;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

/**
 * Exports slots
 */
public class ExportSlots extends Pipelet
{
    @ScriptQuotaRef(name="api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict)
    {
        ExportSlotsPipeletHelper helper = new ExportSlotsPipeletHelper(dict);

        helper.logStart(ImpexPipeletHelper.ImpexType.EXPORT);

        int retStatus = doExecute(helper);

        helper.logEnd(ImpexPipeletHelper.ImpexType.EXPORT);

        helper.cleanUp();

        return retStatus;
    }

    private int doExecute(ExportSlotsPipeletHelper helper)
    {
        ImpexStatus status = helper.checkRequiredData();
        if (status.isError())
        {
            // Returned before the unit exists, so a failed check exports nothing.
            return helper.setStatusInDictionary(status);
        }

        helper.logInputParameters();

        ExportParameters params = helper.getExportParameters();
        // The helper returns the concrete SlotImpexUnit type here; only its doExport is used.
        SlotImpexUnit exportUnit = helper.createExportUnit();

        status = exportUnit.doExport(params);

        return helper.setStatusInDictionary(status);
    }
}

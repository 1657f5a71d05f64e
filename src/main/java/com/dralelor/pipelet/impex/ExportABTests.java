/*
 * Exports AB test definitions as a pipeline step: execute wraps the helper's start and end log
 * entries around doExecute, then releases the helper with cleanUp. doExecute validates the
 * dictionary input, logs it, and passes the helper's export parameters to the export unit the
 * helper builds.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.capi.helper.ExportABTestsPipeletHelper;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

/**
 * This pipelet exports ABTest definitions
 *
 */
public class ExportABTests extends Pipelet
{
    @ScriptQuotaRef(name="api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict)
    {
        ExportABTestsPipeletHelper helper = new ExportABTestsPipeletHelper(dict);

        helper.logStart(ImpexPipeletHelper.ImpexType.EXPORT);

        int retStatus = doExecute(helper);

        helper.logEnd(ImpexPipeletHelper.ImpexType.EXPORT);

        // Runs only when doExecute returns normally; an exception thrown there skips the end log
        // entry and this call.
        helper.cleanUp();

        return retStatus;
    }

    private int doExecute(ExportABTestsPipeletHelper helper)
    {
        ImpexStatus status = helper.checkRequiredData();
        // An error from the input check ends the run before any export unit is built.
        if (status.isError())
        {
            return helper.setStatusInDictionary(status);
        }

        helper.logInputParameters();

        ExportParameters params = helper.getExportParameters();
        ExportUnit exportUnit = helper.createExportUnit();

        status = exportUnit.doExport(params);

        return helper.setStatusInDictionary(status);
    }
}

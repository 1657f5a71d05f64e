/*
 * Exports custom objects as a pipeline step, with execute and doExecute sharing one helper built
 * from the pipeline dictionary. execute logs the start, delegates to doExecute, logs the end and
 * cleans up the helper; doExecute checks required data, logs inputs, and runs the helper's export
 * unit with its export parameters.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.capi.helper.ExportCustomObjectsPipeletHelper;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

public class ExportCustomObjects extends Pipelet {

    @ScriptQuotaRef(name = "api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict) throws PipeletExecutionException {

        ExportCustomObjectsPipeletHelper helper = new ExportCustomObjectsPipeletHelper(dict);

        // Start and end are both logged as export, whichever path doExecute takes, as long as it
        // returns.
        helper.logStart(ImpexPipeletHelper.ImpexType.EXPORT);

        int retStatus = doExecute(helper);

        helper.logEnd(ImpexPipeletHelper.ImpexType.EXPORT);

        helper.cleanUp();

        return retStatus;

    }

    private int doExecute(ExportCustomObjectsPipeletHelper helper) {
        ImpexStatus status = helper.checkRequiredData();
        if (status.isError()) {
            return helper.setStatusInDictionary(status);
        }

        helper.logInputParameters();

        // Parameters are read before the unit is created; both come from the same helper and thus
        // the same dictionary.
        ExportParameters params = helper.getExportParameters();
        ExportUnit exportUnit = helper.createExportUnit();

        status = exportUnit.doExport(params);

        return helper.setStatusInDictionary(status);
    }

}

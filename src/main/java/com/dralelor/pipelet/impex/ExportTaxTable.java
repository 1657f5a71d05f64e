/*
 * Exports the tax table as a pipeline step. execute builds a helper from the dictionary, runs
 * doExecute, calls cleanUp and returns the status code. doExecute checks required data first and
 * returns its error status on failure, otherwise runs the export unit created by the helper with
 * the helper's export parameters.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.capi.helper.ExportTaxTablePipeletHelper;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

public class ExportTaxTable extends Pipelet {
    @ScriptQuotaRef(name="api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict) {

        ExportTaxTablePipeletHelper helper = new ExportTaxTablePipeletHelper(dict);

        int retStatus = doExecute(helper);
        helper.cleanUp();

        return retStatus;
    }

    private int doExecute(ExportTaxTablePipeletHelper helper) {

        ImpexStatus status = helper.checkRequiredData();
        if (status.isError()) {
            return helper.setStatusInDictionary(status);
        }

        ExportParameters params = helper.getExportParameters();
        ExportUnit exportUnit = helper.createExportUnit();

        // The export's status, error or success, is what gets stored and returned.
        status = exportUnit.doExport(params);

        return helper.setStatusInDictionary(status);
    }
}

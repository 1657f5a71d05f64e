/*
 * Exports price adjustment limits in a pipeline: execute builds a helper over the dictionary, runs
 * doExecute and calls cleanUp, without start, end or input log entries. doExecute checks required
 * data, returning the error status if it fails, and otherwise runs the helper's export unit with
 * the helper's parameters.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.capi.helper.ExportPriceAdjustmentLimitsPipeletHelper;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

public class ExportPriceAdjustmentLimits extends Pipelet {
    @ScriptQuotaRef(name="api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict) {

        ExportPriceAdjustmentLimitsPipeletHelper helper = new ExportPriceAdjustmentLimitsPipeletHelper(dict);

        int retStatus = doExecute(helper);
        // Skipped if doExecute throws, because no finally block surrounds it.
        helper.cleanUp();

        return retStatus;
    }

    private int doExecute(ExportPriceAdjustmentLimitsPipeletHelper helper) {

        ImpexStatus status = helper.checkRequiredData();
        if (status.isError()) {
            return helper.setStatusInDictionary(status);
        }

        ExportParameters params = helper.getExportParameters();
        ExportUnit exportUnit = helper.createExportUnit();

        status = exportUnit.doExport(params);

        return helper.setStatusInDictionary(status);
    }
}

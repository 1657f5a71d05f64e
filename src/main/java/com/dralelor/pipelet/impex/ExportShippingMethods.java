/*
 * Exports shipping methods in a pipeline, without the start, end or input log entries that several
 * other export pipelets here write. execute creates a helper over the dictionary, runs doExecute,
 * cleans up and returns its status; doExecute stops with the error status on failed required data,
 * otherwise runs the helper's export unit with its parameters.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.capi.helper.ExportShippingMethodsPipeletHelper;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

public class ExportShippingMethods extends Pipelet {
    @ScriptQuotaRef(name="api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict) {

        ExportShippingMethodsPipeletHelper helper = new ExportShippingMethodsPipeletHelper(dict);

        int retStatus = doExecute(helper);
        // Reached only if doExecute returns normally.
        helper.cleanUp();

        return retStatus;
    }

    private int doExecute(ExportShippingMethodsPipeletHelper helper) {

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

/*
 * Exports customer groups from a pipeline by delegating to a customer group helper bound to the
 * pipeline dictionary. execute frames doExecute with start and end log entries and a final
 * cleanUp; doExecute returns early on a failed required-data check, otherwise logs the inputs and
 * runs an export unit with the helper's parameters.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.capi.helper.customer.ExportCustomerGroupPipeletHelper;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

/**
 * Exports customer groups.
 */
public class ExportCustomerGroups extends Pipelet
{
    @ScriptQuotaRef(name="api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict) throws PipeletExecutionException
    {
        ExportCustomerGroupPipeletHelper helper = new ExportCustomerGroupPipeletHelper(dict);

        helper.logStart(ImpexPipeletHelper.ImpexType.EXPORT);

        int retStatus = doExecute(helper);

        helper.logEnd(ImpexPipeletHelper.ImpexType.EXPORT);

        // cleanUp follows logEnd and is skipped if doExecute throws, since no finally block guards
        // it.
        helper.cleanUp();

        return retStatus;
    }

    private int doExecute(ExportCustomerGroupPipeletHelper helper)
    {
        ImpexStatus status = helper.checkRequiredData();
        if (status.isError())
        {
            return helper.setStatusInDictionary(status);
        }

        helper.logInputParameters();

        ExportParameters params = helper.getExportParameters();
        ExportUnit exportUnit = helper.createExportUnit();

        status = exportUnit.doExport(params);

        // Both the error path and this path report through setStatusInDictionary, so the
        // dictionary carries the same status whose int execute returns.
        return helper.setStatusInDictionary(status);
    }
}

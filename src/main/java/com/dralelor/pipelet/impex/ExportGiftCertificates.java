/*
 * Exports gift certificates as a pipeline step through a helper built over the pipeline
 * dictionary. execute logs the export start, runs doExecute, logs the end and calls cleanUp in
 * that order; doExecute rejects missing required data before logging inputs, then lets the helper
 * create the export unit and supply its parameters.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.capi.helper.ExportGiftCertificatesHelper;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

/**
 * Export gift certificates
 */
public class ExportGiftCertificates extends Pipelet
{
    @ScriptQuotaRef(name="api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict) throws PipeletExecutionException
    {
        ExportGiftCertificatesHelper helper = new ExportGiftCertificatesHelper(dict);

        helper.logStart(ImpexPipeletHelper.ImpexType.EXPORT);

        int retStatus = doExecute(helper);

        helper.logEnd(ImpexPipeletHelper.ImpexType.EXPORT);

        helper.cleanUp();

        return retStatus;
    }

    private int doExecute(ExportGiftCertificatesHelper helper)
    {
        // The check must pass before logInputParameters runs, so a failed check leaves no input
        // log entry.
        ImpexStatus status = helper.checkRequiredData();
        if (status.isError())
        {
            return helper.setStatusInDictionary(status);
        }

        helper.logInputParameters();

        ExportParameters params = helper.getExportParameters();
        ExportUnit exportUnit = helper.createExportUnit();

        // The returned status, error or not, goes into the dictionary below and becomes the return
        // code.
        status = exportUnit.doExport(params);

        return helper.setStatusInDictionary(status);
    }

}

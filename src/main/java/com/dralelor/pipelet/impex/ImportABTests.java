/*
 * Imports AB test definitions as a pipeline step. execute builds a generic import helper for the
 * AB test context over the dictionary, logs the start, runs doExecute, logs the end and calls
 * cleanUp. doExecute checks required data and logs inputs, then takes an import unit from the
 * factory and runs it with import parameters for the site repository domain type.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ImportParameters;
import com.dralelor.component.impex.capi.ImportUnit;
import com.dralelor.component.impex.capi.helper.ImpexContext;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.capi.helper.ImportPipeletHelper;
import com.dralelor.component.impex.internal.ImpexUnitFactory;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

/**
 * Imports ABTest definitions.
 */
public class ImportABTests extends Pipelet
{
    @ScriptQuotaRef(name="api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict)
    {
        ImportPipeletHelper helper = new ImportPipeletHelper(dict, ImpexContext.ABTEST);

        helper.logStart(ImpexPipeletHelper.ImpexType.IMPORT);

        int retStatus = doExecute(helper);

        helper.logEnd(ImpexPipeletHelper.ImpexType.IMPORT);

        helper.cleanUp();

        return retStatus;
    }

    private int doExecute(ImportPipeletHelper helper)
    {
        ImpexStatus status = helper.checkRequiredData();
        if (status.isError())
        {
            return helper.setStatusInDictionary(status);
        }
        helper.logInputParameters();

        // The unit is built with the helper's logger, so its messages go where the helper logs;
        // the unit is created before the parameters are read.
        ImportUnit importUnit = ImpexUnitFactory.createABTestImportUnit(helper.getLogger());
        ImportParameters importParams = helper.getImportParameters(ImportPipeletHelper.DOMAINTYPE_SITE_REPOSITORY);

        status = importUnit.doImport(importParams);

        return helper.setStatusInDictionary(status);
    }
}

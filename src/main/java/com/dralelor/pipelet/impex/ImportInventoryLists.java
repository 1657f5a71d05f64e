package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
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
 * Imports inventory lists into the organization domain rather than a site repository.
 */
public class ImportInventoryLists extends Pipelet {

    /**
     * Counts against the shared import/export script quota.
     */
    @ScriptQuotaRef(name = "api.pipelet.ImportExport")
    @Override
    public int execute(PipelineDictionary dict) throws PipeletExecutionException {

        // Create welcome message in the log file
        ImportPipeletHelper helper = new ImportPipeletHelper(dict, ImpexContext.INVENTORY);
        // Start is logged before validation so the log always pairs start and end.
        helper.logStart(ImpexPipeletHelper.ImpexType.IMPORT);

        final int retStatus;
        try {
            // Actual execution of the pipelet occurs in doExecute
            retStatus = doExecute(helper);
        } finally {
            // Create goodbye message in the log file
            helper.logEnd(ImpexPipeletHelper.ImpexType.IMPORT);

            // Close any resources used in the helper
            helper.cleanUp();
        }

        return retStatus;
    }

    /**
     * Validates input, logs parameters, runs the inventory unit and stores the resulting status.
     */
    private int doExecute(ImportPipeletHelper helper) {

        // Check the input data for overall correctness.
        ImpexStatus status = helper.checkRequiredData();
        // Invalid input returns early, before the unit is created.
        if (status.isError()) return helper.setStatusInDictionary(status);

        // Log all the passed-in input parameters
        helper.logInputParameters();

        // Get the unit
        ImportUnit importUnit = ImpexUnitFactory.createInventoryImportUnit(helper.getLogger());

        // Build input parameters for the unit
        ImportParameters importParams = helper.getImportParameters(ImportPipeletHelper.DOMAINTYPE_ORGANIZATION);

        // With all the necessary data, perform the actual import
        status = importUnit.doImport(importParams);

        // Put status in dictionary
        return helper.setStatusInDictionary(status);
    }
}

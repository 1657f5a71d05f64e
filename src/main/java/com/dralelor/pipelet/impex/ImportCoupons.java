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
 * Imports coupons into the site repository domain; any mode is accepted.
 */
public class ImportCoupons extends Pipelet {

    /**
     * Counts against the shared import/export script quota.
     */
    @ScriptQuotaRef(name = "api.pipelet.ImportExport")
    @Override
    public int execute(PipelineDictionary dict) {

        // Create welcome message in the log file
        ImportPipeletHelper helper = new ImportPipeletHelper(dict, ImpexContext.COUPON);
        // Start is logged before validation so every run shows a start and end pair.
        helper.logStart(ImpexPipeletHelper.ImpexType.IMPORT);

        // Actual execution of the pipelet occurs in doExecute
        final int retStatus = doExecute(helper);

        // Create goodbye message in the log file
        helper.logEnd(ImpexPipeletHelper.ImpexType.IMPORT);

        // Close any resources used in the helper
        helper.cleanUp();

        // logEnd and cleanUp are skipped if doExecute throws.
        return retStatus;
    }

    /**
     * Encapsulates the logic for importing coupons. This method is separated out from execute so that we can quickly
     * exit execution with appropriate error data created.
     * 
     * @param helper
     *            ImportPipeletHelper
     * @return the pipelet return code for the resulting status
     */
    private int doExecute(ImportPipeletHelper helper) {

        // Check the input data for overall correctness.
        ImpexStatus status = helper.checkRequiredData();
        // Invalid input returns early with the error status already in the dictionary.
        if (status.isError()) return helper.setStatusInDictionary(status);

        // Log all the passed-in input parameters
        helper.logInputParameters();

        // Get the unit
        ImportUnit importUnit = ImpexUnitFactory.createCouponImportUnit(helper.getLogger());

        // Build input parameters for the unit
        ImportParameters importParams = helper.getImportParameters(ImportPipeletHelper.DOMAINTYPE_SITE_REPOSITORY);

        // With all the necessary data, perform the actual import
        status = importUnit.doImport(importParams);

        // Put status in dictionary
        return helper.setStatusInDictionary(status);
    }
}

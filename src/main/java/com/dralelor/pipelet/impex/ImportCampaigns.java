package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ImportParameters;
import com.dralelor.component.impex.capi.ImportUnit;
import com.dralelor.component.impex.capi.common.ImportMode;
import com.dralelor.component.impex.capi.helper.ImpexContext;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.capi.helper.ImportPipeletHelper;
import com.dralelor.component.impex.internal.ImpexUnitFactory;
import com.dralelor.component.impex.internal.common.ImpexErrorCode;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

import org.apache.log4j.Level;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This pipelet imports XML data of type 'campaigns'.
 * 
 * @deprecated
 */
@Deprecated
public class ImportCampaigns extends Pipelet {
    /**
     * Dictionary key consulted only when the import parameters carry no site data domain of their
     * own.
     */
    private static final String DBINIT_SITE_DICT_KEY = "ChannelDomainName";

    /**
     * Injected by the container; getSiteDataDomain dereferences it, so running without injection
     * would throw on the fallback path.
     */
    @Autowired
    private DomainMgr domainMgr;

    /**
     * Counts against the shared import/export script quota, like every other import pipelet here.
     */
    @ScriptQuotaRef(name = "api.pipelet.ImportExport")
    @Override
    public int execute(PipelineDictionary dict) {

        // Create welcome message in the log file
        ImportPipeletHelper helper = new ImportPipeletHelper(dict, ImpexContext.PROMOTION_AGR);
        // Start is logged before any validation, so even a rejected run leaves a start and end
        // entry in the log.
        helper.logStart(ImpexPipeletHelper.ImpexType.IMPORT);

        // Actual execution of the pipelet occurs in doExecute
        final int retStatus = doExecute(helper);

        // Create goodbye message in the log file
        helper.logEnd(ImpexPipeletHelper.ImpexType.IMPORT);

        // Close any resources used in the helper
        helper.cleanUp();

        // logEnd and cleanUp run only on normal return; an exception out of doExecute skips both.
        return retStatus;
    }

    /**
     * Encapsulates the logic for importing campaigns. This method is separated out from execute so that we can quickly
     * exit execution with appropriate error data created.
     * 
     * @param helper
     *            ImportPipeletHelper
     * @return the pipelet return code for the resulting status
     */
    private int doExecute(ImportPipeletHelper helper) {

        // Check the input data for overall correctness.
        ImpexStatus status = helper.checkRequiredData();
        // Failed required-data checks stop before any parameter logging or unit creation; the
        // error status is still written to the dictionary.
        if (status.isError()) return helper.setStatusInDictionary(status);

        // Log all the passed-in input parameters
        helper.logInputParameters();

        // Ensure that import mode is REPLACE mode (mode value 4)
        int importMode = ImportMode.parseMode(helper.getImportMode());
        // ImportMode.parseMode yields 4 for REPLACE; every other mode is rejected without touching
        // existing campaign data.
        if (importMode != ImportMode.REPLACE) {
            // The unsupported-mode status is what callers see in the dictionary, while the message
            // below goes only to the log.
            status = new ImpexStatus(ImpexErrorCode.IMPEX_UNSUPPORTED_MODE_ERROR);
            helper.getLogger().logMessage(Level.ERROR_INT,
                    "Unable to process campaign.  The only supported mode for importing campaigns is REPLACE.");
            // Returns through setStatusInDictionary so the pipelet return code matches the stored
            // status.
            return helper.setStatusInDictionary(status);
        }

        // Otherwise, get the unit
        ImportUnit importUnit = ImpexUnitFactory.createDeprecatedPromotionImportUnit(helper.getLogger());

        // Build input parameters for the unit
        ImportParameters importParams = helper.getImportParameters(ImportPipeletHelper.DOMAINTYPE_SITE_REPOSITORY);

        // Retrieve the site data domain based on the dictionary key ChannelDomainName
        if (importParams.getSiteDataDomain() == null) {
            // A missing ChannelDomainName entry gives a null name, which is passed straight to the
            // lookup and may leave the domain null.
            importParams.setSiteDataDomain(getSiteDataDomain((String) helper.getDictionary().get(DBINIT_SITE_DICT_KEY)));
        }

        // With all the necessary data, perform the actual import
        status = importUnit.doImport(importParams);

        // Put status in dictionary
        return helper.setStatusInDictionary(status);
    }

    /**
     * Retrieve the site data domain based on the domain name dictionary key.
     * 
     * @param domainName
     *            the domain name
     * @return the domain
     */
    private Domain getSiteDataDomain(String domainName) {
        // The result is used as is, so a null from the lookup reaches the import unit unchanged.
        return domainMgr.getDomainByName(domainName);
    }
}

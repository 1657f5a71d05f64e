package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.xcs.capi.library.Folder;
import com.dralelor.beehive.xcs.capi.library.Library;
import com.dralelor.component.impex.capi.ImportParameters;
import com.dralelor.component.impex.capi.ImportUnit;
import com.dralelor.component.impex.capi.helper.ImpexContext;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.capi.helper.ImportPipeletHelper;
import com.dralelor.component.impex.internal.ImpexUnitFactory;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

import org.apache.log4j.Level;

/**
 * Imports library content into the domain of the Library object found in the dictionary, if one is
 * present.
 */
public class ImportContent extends Pipelet {

    /**
     * Counts against the shared import/export script quota.
     */
    @ScriptQuotaRef(name = "api.pipelet.ImportExport")
    @Override
    public int execute(PipelineDictionary dict) throws PipeletExecutionException {

        // Create welcome message in the log file
        ImportPipeletHelper helper = new ImportPipeletHelper(dict, ImpexContext.CONTENT);
        // Start is logged before validation so the log always holds a start and end pair.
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
     * A missing library, root folder or library domain is only logged; the import still runs with
     * whatever domain was found.
     */
    private int doExecute(ImportPipeletHelper helper) {

        // Check the input data for overall correctness.
        ImpexStatus status = helper.checkRequiredData();
        // Invalid input returns early with the error status recorded.
        if (status.isError()) return helper.setStatusInDictionary(status);

        // Log all the passed-in input parameters
        helper.logInputParameters();

        // Get the library and library domain
        Domain libraryDomain = null;
        // Optional entry; when absent, libraryDomain stays null and is handed to
        // getImportParameters as null.
        Library library = (Library) helper.getDictionary().get("Library");
        if (library != null) {

            // The root folder is only checked for null and logged; it is not used afterwards.
            Folder lFolder = library.getRoot();
            if (lFolder == null) {
                helper.getLogger().logMessage(Level.ERROR_INT, "Not able to get a root folder.");
            }

            // A null domain here is logged but not treated as an error, so it flows on into the
            // import parameters.
            libraryDomain = library.getLibraryDomain();
            if (libraryDomain == null) {
                helper.getLogger().logMessage(Level.ERROR_INT, "Not able to get the library domain.");
            }
        }

        // Retrieve the import parameters using the library domain
        ImportParameters importParams = helper.getImportParameters(libraryDomain);

        // Get the unit
        ImportUnit importUnit = ImpexUnitFactory.createContentImportUnit(helper.getLogger());

        // With all the necessary data, perform the actual import
        status = importUnit.doImport(importParams);

        // Put status in dictionary
        return helper.setStatusInDictionary(status);
    }
}

// Host stand-in: the import pipelets' helper. Inputs: File (a record file, or for active data a CSV
// file, in the impex folder) and ImportMode (MERGE, UPDATE, DELETE or REPLACE, see ImportMode).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ImportParameters;
import com.dralelor.component.impex.capi.common.ImportMode;
import com.dralelor.component.impex.internal.common.ImpexErrorCode;
import com.dralelor.component.impex.internal.common.ImpexFileLogger;
import com.dralelor.component.impex.internal.common.ImpexStatus;

import java.nio.file.Files;

import org.apache.log4j.Level;

public class ImportPipeletHelper extends ImpexPipeletHelper
{
    public static final String DN_IMPORT_MODE = "ImportMode";

    public ImportPipeletHelper(PipelineDictionary dict, ImpexContext context)
    {
        super(dict, ImpexFileLogger.LogPrefix.IMPORT_PREFIX, context.name().toLowerCase());
    }

    public String getImportMode()
    {
        return (String)getDictionary().get(DN_IMPORT_MODE);
    }

    @Override
    public void logInputParameters()
    {
        super.logInputParameters();
        getLogger().logMessage(Level.INFO_INT, DN_IMPORT_MODE + ": " + getImportMode());
    }

    /**
     * Also an error status if the file does not exist or the import mode is missing or unknown.
     */
    @Override
    public ImpexStatus checkRequiredData()
    {
        ImpexStatus status = super.checkRequiredData();
        if (!status.isError() && !Files.isRegularFile(getFile()))
        {
            return new ImpexStatus(ImpexErrorCode.IMPEX_FILE_ERROR, "The file " + getFile() + " does not exist.");
        }
        if (!status.isError() && ImportMode.parseMode(getImportMode()) < 0)
        {
            return new ImpexStatus(ImpexErrorCode.IMPEX_UNSUPPORTED_MODE_ERROR, "Unknown import mode: " + getImportMode());
        }
        return status;
    }

    public ImportParameters getImportParameters(int domainType)
    {
        return getImportParameters(getDomain(domainType));
    }

    public ImportParameters getImportParameters(Domain domain)
    {
        return new ImportParameters(getFile(), ImportMode.parseMode(getImportMode()), domain);
    }
}

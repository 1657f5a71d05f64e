// Host stand-in: validates an active data CSV file of the impex folder as the active data import
// reads it (see ActiveDataImpexUnit): its errors and warnings go into the log, their counts into the
// status (ValidationErrorCount, ValidationWarningCount), and the statistics count its valid records.
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.component.impex.capi.common.ActiveDataCSVStatistics;
import com.dralelor.component.impex.internal.ActiveDataImpexUnit;
import com.dralelor.component.impex.internal.common.ImpexErrorCode;
import com.dralelor.component.impex.internal.common.ImpexFileLogger;
import com.dralelor.component.impex.internal.common.ImpexStatus;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.log4j.Level;

public class ActiveDataValidationHelper
{
    private final ImpexFileLogger logger;
    private final String fileName;
    private ImpexStatus status;
    private ActiveDataCSVStatistics statistics;

    public ActiveDataValidationHelper(ImpexFileLogger logger, String fileName, Domain siteDataDomain)
    {
        this.logger = logger;
        this.fileName = fileName;
    }

    /**
     * False (with an error status) if the file is not there or has no header; true once it has been
     * validated, valid or not.
     */
    public boolean execute()
    {
        Path file = ImpexPipeletHelper.resolve(fileName);
        ActiveDataImpexUnit unit = new ActiveDataImpexUnit(logger);
        try
        {
            if (file == null || !Files.isRegularFile(file))
            {
                throw new IOException("No file " + fileName + " in the impex folder.");
            }
            statistics = new ActiveDataCSVStatistics(unit.read(file).size(), unit.getAttributes());
        }
        catch (IOException e)
        {
            status = new ImpexStatus(ImpexErrorCode.IMPEX_FILE_ERROR, e.getMessage());
            logger.logMessage(Level.ERROR_INT, e.getMessage());
            return false;
        }
        status = new ImpexStatus(ImpexErrorCode.IMPEX_NO_ERROR);
        status.setDetail("ValidationErrorCount", unit.getErrorCount());
        status.setDetail("ValidationWarningCount", unit.getWarningCount());
        return true;
    }

    public ImpexStatus getStatus()
    {
        return status;
    }

    public ActiveDataCSVStatistics getStatistics()
    {
        return statistics;
    }
}

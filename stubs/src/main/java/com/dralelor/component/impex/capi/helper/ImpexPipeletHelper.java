// Host stand-in: the common part of the import and export pipelets: the input "File" (a file name
// relative to the impex folder, setting dralelor.impexDir, read when used; a name that leaves the
// folder is refused), the run's log file, the domains that records go into, and the output
// "Status" (an ImpexStatus) that decides the exit (1 next, 2 error).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.internal.common.ImpexErrorCode;
import com.dralelor.component.impex.internal.common.ImpexFileLogger;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.kernel.Kernel;

import java.nio.file.Path;

import org.apache.log4j.Level;

public abstract class ImpexPipeletHelper
{
    public static final int DOMAINTYPE_SITE = 1;
    public static final int DOMAINTYPE_SITE_REPOSITORY = 2;
    public static final int DOMAINTYPE_ORGANIZATION = 3;
    public static final int DOMAINTYPE_CUSTOMER = 4;

    public static final String DN_FILE = "File";
    public static final String DN_STATUS = "Status";

    public enum ImpexType
    {
        IMPORT, EXPORT
    }

    private final PipelineDictionary dict;
    private final ImpexFileLogger logger;

    protected ImpexPipeletHelper(PipelineDictionary dict, ImpexFileLogger.LogPrefix prefix, String name)
    {
        this.dict = dict;
        this.logger = new ImpexFileLogger(prefix, name);
    }

    /**
     * The file of that name in the impex folder; null if the name leads out of it.
     */
    public static Path resolve(String name)
    {
        Path folder = Path.of(Kernel.getInstance().getApplicationContext().getEnvironment()
                        .getProperty("dralelor.impexDir")).toAbsolutePath().normalize();
        Path file = folder.resolve(name).normalize();
        return file.startsWith(folder) ? file : null;
    }

    public PipelineDictionary getDictionary()
    {
        return dict;
    }

    public ImpexFileLogger getLogger()
    {
        return logger;
    }

    public void logStart(ImpexType type)
    {
        logger.logMessage(Level.INFO_INT, type + " started");
    }

    public void logEnd(ImpexType type)
    {
        logger.logMessage(Level.INFO_INT, type + " finished");
    }

    public void logInputParameters()
    {
        logger.logMessage(Level.INFO_INT, DN_FILE + ": " + dict.get(DN_FILE));
    }

    /**
     * An error status if the input File is missing or leaves the impex folder.
     */
    public ImpexStatus checkRequiredData()
    {
        Object name = dict.get(DN_FILE);
        if (!(name instanceof String))
        {
            return new ImpexStatus(ImpexErrorCode.IMPEX_MISSING_PARAMETER_ERROR, "Mandatory input parameter 'File' is missing.");
        }
        return getFile() == null ? new ImpexStatus(ImpexErrorCode.IMPEX_FILE_ERROR, "The file " + name + " is not in the impex folder.")
                        : new ImpexStatus(ImpexErrorCode.IMPEX_NO_ERROR);
    }

    protected Path getFile()
    {
        return resolve((String)dict.get(DN_FILE));
    }

    protected Domain getDomain(int domainType)
    {
        DomainProvider domains = DomainProvider.getInstance();
        return switch (domainType)
        {
            case DOMAINTYPE_ORGANIZATION -> domains.getOrganizationDomain();
            case DOMAINTYPE_CUSTOMER -> domains.getCustomerDomain();
            default -> domains.getSiteDataDomain();
        };
    }

    /**
     * Puts the status into the dictionary (an error's message also into the log) and gives the exit.
     */
    public int setStatusInDictionary(ImpexStatus status)
    {
        dict.put(DN_STATUS, status);
        if (status.isError())
        {
            logger.logMessage(Level.ERROR_INT, status.getCode() + ": " + status.getMessage());
        }
        return status.isError() ? Pipelet.PIPELET_ERROR : Pipelet.PIPELET_NEXT;
    }

    public void cleanUp()
    {
        logger.close();
    }
}

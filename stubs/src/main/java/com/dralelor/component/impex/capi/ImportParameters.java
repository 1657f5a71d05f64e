// Host stand-in: what an import unit reads (a file of the impex folder), how (the import mode, see
// ImportMode) and the domain that the records go into (for the site imports, the site data domain).
package com.dralelor.component.impex.capi;

import com.dralelor.beehive.core.capi.domain.Domain;

import java.nio.file.Path;

public class ImportParameters
{
    private final Path file;
    private final int mode;
    private Domain domain;

    public ImportParameters(Path file, int mode, Domain domain)
    {
        this.file = file;
        this.mode = mode;
        this.domain = domain;
    }

    public Path getFile()
    {
        return file;
    }

    public int getMode()
    {
        return mode;
    }

    public Domain getSiteDataDomain()
    {
        return domain;
    }

    public void setSiteDataDomain(Domain domain)
    {
        this.domain = domain;
    }
}

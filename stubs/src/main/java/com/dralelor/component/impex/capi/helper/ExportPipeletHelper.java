// Host stand-in: the export pipelets' helper: it writes the site's records of its kinds to the File
// (in the impex folder; an existing file is overwritten), in the record form that the imports read.
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.internal.RecordImpexUnit;
import com.dralelor.component.impex.internal.common.ImpexFileLogger;

import java.util.List;

public class ExportPipeletHelper extends ImpexPipeletHelper
{
    private final List<String> kinds;

    protected ExportPipeletHelper(PipelineDictionary dict, String name, String... kinds)
    {
        super(dict, ImpexFileLogger.LogPrefix.EXPORT_PREFIX, name);
        this.kinds = List.of(kinds);
    }

    protected List<String> getKinds()
    {
        return kinds;
    }

    public ExportParameters getExportParameters()
    {
        return new ExportParameters(getFile(), getDomain(DOMAINTYPE_SITE), getKinds());
    }

    public ExportUnit createExportUnit()
    {
        return new RecordImpexUnit(getLogger());
    }
}

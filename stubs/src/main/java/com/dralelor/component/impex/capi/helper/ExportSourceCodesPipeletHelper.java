// Host stand-in: the helper of the export of source code groups (records of kind SourceCodeGroup).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;

public class ExportSourceCodesPipeletHelper extends ExportPipeletHelper
{
    public ExportSourceCodesPipeletHelper(PipelineDictionary dict)
    {
        super(dict, "sourcecode", "SourceCodeGroup");
    }
}

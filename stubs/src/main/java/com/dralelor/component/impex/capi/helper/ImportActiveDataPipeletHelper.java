// Host stand-in: the helper of the active data import; its File is a CSV file (see
// ActiveDataImpexUnit).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;

public class ImportActiveDataPipeletHelper extends ImportPipeletHelper
{
    public ImportActiveDataPipeletHelper(PipelineDictionary dict, ImpexContext context)
    {
        super(dict, context);
    }
}

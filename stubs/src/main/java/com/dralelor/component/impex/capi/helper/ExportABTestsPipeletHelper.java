// Host stand-in: the helper of the export of A/B tests (records of kind ABTest).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;

public class ExportABTestsPipeletHelper extends ExportPipeletHelper
{
    public ExportABTestsPipeletHelper(PipelineDictionary dict)
    {
        super(dict, "abtest", "ABTest");
    }
}

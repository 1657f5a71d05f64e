// Host stand-in: the helper of the export of promotions (records of kind Promotion).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;

public class ExportPromotionPipeletHelper extends ExportPipeletHelper
{
    public ExportPromotionPipeletHelper(PipelineDictionary dict)
    {
        super(dict, "promotion", "Promotion");
    }
}

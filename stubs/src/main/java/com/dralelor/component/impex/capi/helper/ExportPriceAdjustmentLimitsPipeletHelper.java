// Host stand-in: the helper of the export of price adjustment limits (records of kind PriceAdjustmentLimit).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;

public class ExportPriceAdjustmentLimitsPipeletHelper extends ExportPipeletHelper
{
    public ExportPriceAdjustmentLimitsPipeletHelper(PipelineDictionary dict)
    {
        super(dict, "priceadjustmentlimit", "PriceAdjustmentLimit");
    }
}

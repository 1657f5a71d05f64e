// Host stand-in: the helper of the export of shipping methods (records of kind ShippingMethod).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;

public class ExportShippingMethodsPipeletHelper extends ExportPipeletHelper
{
    public ExportShippingMethodsPipeletHelper(PipelineDictionary dict)
    {
        super(dict, "shippingmethod", "ShippingMethod");
    }
}

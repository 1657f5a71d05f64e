// Host stand-in: the helper of the export of product lists (records of kind ProductList).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;

public class ExportProductListPipeletHelper extends ExportPipeletHelper
{
    public ExportProductListPipeletHelper(PipelineDictionary dict)
    {
        super(dict, "productlist", "ProductList");
    }
}

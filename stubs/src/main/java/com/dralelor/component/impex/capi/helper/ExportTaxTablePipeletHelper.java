// Host stand-in: the helper of the export of the tax table (records of kinds TaxClass, TaxJurisdiction and TaxRate).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;

public class ExportTaxTablePipeletHelper extends ExportPipeletHelper
{
    public ExportTaxTablePipeletHelper(PipelineDictionary dict)
    {
        super(dict, "taxtable", "TaxClass", "TaxJurisdiction", "TaxRate");
    }
}

// Host stand-in: the helper of the export of customer groups (records of kind CustomerGroup).
package com.dralelor.component.impex.capi.helper.customer;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.helper.ExportPipeletHelper;

public class ExportCustomerGroupPipeletHelper extends ExportPipeletHelper
{
    public ExportCustomerGroupPipeletHelper(PipelineDictionary dict)
    {
        super(dict, "customergroup", "CustomerGroup");
    }
}

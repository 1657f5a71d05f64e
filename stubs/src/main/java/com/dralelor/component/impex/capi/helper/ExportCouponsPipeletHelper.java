// Host stand-in: the helper of the export of coupons (records of kind Coupon).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;

public class ExportCouponsPipeletHelper extends ExportPipeletHelper
{
    public ExportCouponsPipeletHelper(PipelineDictionary dict)
    {
        super(dict, "coupon", "Coupon");
    }
}

// Host stand-in: the helper of the export of slots (records of kind Slot).
package com.dralelor.component.impex.capi.helper;

import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.internal.SlotImpexUnit;

public class ExportSlotsPipeletHelper extends ExportPipeletHelper
{
    public ExportSlotsPipeletHelper(PipelineDictionary dict)
    {
        super(dict, "slot", "Slot");
    }

    @Override
    public SlotImpexUnit createExportUnit()
    {
        return new SlotImpexUnit(getLogger());
    }
}

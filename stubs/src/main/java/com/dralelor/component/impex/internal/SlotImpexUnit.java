// Host stand-in: the unit of the slot export, the one record unit (see RecordImpexUnit).
package com.dralelor.component.impex.internal;

import com.dralelor.component.impex.internal.common.ImpexFileLogger;

public class SlotImpexUnit extends RecordImpexUnit
{
    public SlotImpexUnit(ImpexFileLogger logger)
    {
        super(logger);
    }
}

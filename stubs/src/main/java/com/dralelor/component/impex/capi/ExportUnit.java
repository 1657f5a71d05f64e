// Host stand-in: a unit that exports records of the store to a file.
package com.dralelor.component.impex.capi;

import com.dralelor.component.impex.internal.common.ImpexStatus;

public interface ExportUnit
{
    ImpexStatus doExport(ExportParameters params);
}

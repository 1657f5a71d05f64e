// Host stand-in: a unit that imports a file into the store.
package com.dralelor.component.impex.capi;

import com.dralelor.component.impex.internal.common.ImpexStatus;

public interface ImportUnit
{
    ImpexStatus doImport(ImportParameters params);
}

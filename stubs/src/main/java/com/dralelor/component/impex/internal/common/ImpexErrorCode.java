// Host stand-in: the outcomes of an import, export or validation.
package com.dralelor.component.impex.internal.common;

public enum ImpexErrorCode
{
    IMPEX_NO_ERROR, IMPEX_MISSING_PARAMETER_ERROR, IMPEX_FILE_ERROR, IMPEX_UNSUPPORTED_MODE_ERROR
}

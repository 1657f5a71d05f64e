// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.invoices;

import com.dralelor.api.om.v1.common.LogEmailOM;

public interface InvoiceAdviceInstructionLogEmailOM extends InstructionBaseOM, LogEmailOM
{
}

// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.shippingorders;

import com.dralelor.api.om.v1.common.LogEventOM;

public interface ShippingOrderAdviceInstructionLogEventOM extends InstructionBaseOM, LogEventOM
{
}

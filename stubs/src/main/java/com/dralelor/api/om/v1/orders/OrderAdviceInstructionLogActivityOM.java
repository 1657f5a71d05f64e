// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.orders;

import com.dralelor.api.om.v1.common.LogActivityOM;

public interface OrderAdviceInstructionLogActivityOM extends InstructionBaseOM, LogActivityOM
{
}

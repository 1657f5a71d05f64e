// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.payments;

import com.dralelor.api.om.v1.common.AdviceResponseOM;

public interface AdviceInstructionResponseOM extends ResponseInstructionBaseOM, AdviceResponseOM
{
}

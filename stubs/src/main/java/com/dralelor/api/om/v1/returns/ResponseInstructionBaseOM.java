// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.returns;

import com.dralelor.api.om.v1.common.ResponseBaseOM;

public interface ResponseInstructionBaseOM extends ResponseBaseOM
{
}

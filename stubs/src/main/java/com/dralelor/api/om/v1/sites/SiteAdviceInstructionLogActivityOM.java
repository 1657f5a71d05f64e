// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.sites;

import com.dralelor.api.om.v1.common.LogActivityOM;

public interface SiteAdviceInstructionLogActivityOM extends InstructionBaseOM, LogActivityOM
{
}

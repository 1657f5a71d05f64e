// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.sites;

import com.dralelor.api.om.v1.common.LogEmailOM;

public interface SiteAdviceInstructionLogEmailOM extends InstructionBaseOM, LogEmailOM
{
}

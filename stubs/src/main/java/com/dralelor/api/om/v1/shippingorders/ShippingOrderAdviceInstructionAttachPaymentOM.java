// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.shippingorders;

import com.dralelor.api.om.v1.common.AttachPaymentOM;

public interface ShippingOrderAdviceInstructionAttachPaymentOM extends InstructionBaseOM, AttachPaymentOM
{
}

// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.purchaseorders;

public interface ResponseInstructionBaseOM
{
}

// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.common;

public interface ResponseBaseOM
{
    String getInstructionType();
    void setInstructionType(String v);
    FaultItemOM getFaultItem();
    void setFaultItem(FaultItemOM v);
    Boolean getSuccess();
    void setSuccess(Boolean v);
}

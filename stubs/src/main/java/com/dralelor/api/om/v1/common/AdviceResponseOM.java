// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.common;

public interface AdviceResponseOM
{
    String getResult();
    void setResult(String v);
    FaultItemOM getFault();
    void setFault(FaultItemOM v);
}

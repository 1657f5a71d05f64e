// Host stand-in: the fault that the order-management service answers a failed request with, in JSON
// {"code": ..., "message": ...} (see Records).
package com.dralelor.component.transaction.ocintegration.om;

public interface OMFaultRecord
{
    String getCode();
    void setCode(String v);
    String getMessage();
    void setMessage(String v);
}

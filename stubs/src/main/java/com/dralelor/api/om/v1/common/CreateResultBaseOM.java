// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.common;

public interface CreateResultBaseOM
{
    ObjectKeyOM getKey();
    void setKey(ObjectKeyOM v);
    String getObjectGuid();
    void setObjectGuid(String v);
    String getErrorCode();
    void setErrorCode(String v);
    String getMessage();
    void setMessage(String v);
}

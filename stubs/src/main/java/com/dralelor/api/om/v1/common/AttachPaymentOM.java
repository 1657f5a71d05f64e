// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.common;

import java.math.BigDecimal;

public interface AttachPaymentOM
{
    String getPaymentGuid();
    void setPaymentGuid(String v);
    Boolean getReset();
    void setReset(Boolean v);
    BigDecimal getAmount();
    void setAmount(BigDecimal v);
}

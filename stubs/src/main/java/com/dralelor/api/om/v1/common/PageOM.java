// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.common;

public interface PageOM
{
    Boolean getAdditionalRecords();
    void setAdditionalRecords(Boolean v);
    Integer getCount();
    void setCount(Integer v);
    String getNext();
    void setNext(String v);
    String getPrevious();
    void setPrevious(String v);
    Integer getStart();
    void setStart(Integer v);
    String getV();
    void setV(String v);
}

// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.common;

public interface LogEventOM
{
    String getCreator();
    void setCreator(String v);
    EventTypeEnum getEventType();
    void setEventType(EventTypeEnum v);
    String getDescription();
    void setDescription(String v);
    Integer getId();
    void setId(Integer v);
    String getSource();
    void setSource(String v);
    Boolean getSystemEvent();
    void setSystemEvent(Boolean v);
    enum EventTypeEnum
    {
    }
}

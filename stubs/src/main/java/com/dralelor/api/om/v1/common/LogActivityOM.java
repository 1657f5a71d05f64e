// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.common;

import org.joda.time.DateTime;

public interface LogActivityOM
{
    DateTime getDate();
    void setDate(DateTime v);
    String getCreator();
    void setCreator(String v);
    String getResultCodeGuid();
    void setResultCodeGuid(String v);
    String getNotes();
    void setNotes(String v);
    String getPrivateNotes();
    void setPrivateNotes(String v);
    String getSubject();
    void setSubject(String v);
    String getActivityCodeGuid();
    void setActivityCodeGuid(String v);
    DateTime getFollowupDate();
    void setFollowupDate(DateTime v);
}

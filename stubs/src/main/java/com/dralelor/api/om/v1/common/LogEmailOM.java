// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.common;

import org.joda.time.DateTime;

public interface LogEmailOM
{
    DateTime getDate();
    void setDate(DateTime v);
    String getCreator();
    void setCreator(String v);
    String getSubject();
    void setSubject(String v);
    String getBody();
    void setBody(String v);
    String getSendFrom();
    void setSendFrom(String v);
    String getSendTo();
    void setSendTo(String v);
    String getSendCc();
    void setSendCc(String v);
    String getSendBcc();
    void setSendBcc(String v);
    String getReplyTo();
    void setReplyTo(String v);
    Boolean getIsHtml();
    void setIsHtml(Boolean v);
    String getAttachmentGuid();
    void setAttachmentGuid(String v);
    Boolean getSend();
    void setSend(Boolean v);
}

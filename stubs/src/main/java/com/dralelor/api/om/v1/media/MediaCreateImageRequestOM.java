// Host stand-in: a record of the order-management API (see Records).
package com.dralelor.api.om.v1.media;

public interface MediaCreateImageRequestOM
{
    String getData();
    void setData(String v);
    String getDescription();
    void setDescription(String v);
    FormatEnum getFormat();
    void setFormat(FormatEnum v);
    String getImageCd();
    void setImageCd(String v);
    String getImageGuid();
    void setImageGuid(String v);
    String getLastModified();
    void setLastModified(String v);
    String getUrl();
    void setUrl(String v);
    enum FormatEnum
    {
    }
}

// Host stand-in: a MIME-encoded mail body (the host's content of a mail with its headers).
package com.dralelor.beehive.core.capi.domain;

public interface MimeEncodedText
{
    String getText();

    String getMimeType();

    String getEncoding();
}

// Host stand-in: a mail rendered from a template: its subject, its header values and its body.
package com.dralelor.beehive.core.capi.mail;

import java.util.Map;

public class Mail
{
    private final String subject;
    private final Map<String, String> headers;
    private final String body;

    public Mail(String subject, Map<String, String> headers, String body)
    {
        this.subject = subject;
        this.headers = headers;
        this.body = body;
    }

    public String getMailSubject()
    {
        return subject;
    }

    public Object getHeaderValue(String name)
    {
        return headers.get(name);
    }

    public void removeHeader(String name)
    {
        headers.remove(name);
    }

    public Map<String, String> getHeaders()
    {
        return headers;
    }

    public String getBody()
    {
        return body;
    }
}

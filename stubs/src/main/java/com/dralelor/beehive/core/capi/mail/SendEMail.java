// Host stand-in: a mail that a script writes and sends (through the MailProvider, over SMTP).
package com.dralelor.beehive.core.capi.mail;

import com.dralelor.beehive.core.capi.common.Status;
import com.dralelor.beehive.core.capi.domain.MimeEncodedText;
import com.dralelor.kernel.spring.Beans;

import jakarta.mail.MessagingException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SendEMail
{
    private String from;
    private List<String> to = new ArrayList<>();
    private List<String> cc = new ArrayList<>();
    private List<String> bcc = new ArrayList<>();
    private String subject;
    private String content;
    private String contentType = "text/plain; charset=UTF-8";

    public String getFrom()
    {
        return from;
    }

    public void setFrom(String from)
    {
        this.from = from;
    }

    public List<String> getTo()
    {
        return to;
    }

    public void setTo(List<String> to)
    {
        this.to = to;
    }

    public void addTo(String address)
    {
        to.add(address);
    }

    public List<String> getCc()
    {
        return cc;
    }

    public void setCc(List<String> cc)
    {
        this.cc = cc;
    }

    public void addCc(String address)
    {
        cc.add(address);
    }

    public List<String> getBcc()
    {
        return bcc;
    }

    public void setBcc(List<String> bcc)
    {
        this.bcc = bcc;
    }

    public void addBcc(String address)
    {
        bcc.add(address);
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public void setContent(String content)
    {
        setContent(content, "text/plain", "UTF-8");
    }

    public void setContent(String content, String mimeType, String encoding)
    {
        this.content = content;
        contentType = mimeType + "; charset=" + encoding;
    }

    public void setContent(MimeEncodedText text)
    {
        setContent(text.getText(), text.getMimeType(), text.getEncoding());
    }

    /**
     * Sends the mail; a mail that the server cannot take (no recipient, a bad address, no server)
     * gives an ERROR status with the reason.
     */
    public Status send()
    {
        try
        {
            Beans.getBean(MailProvider.class).send(from, String.join(",", to), String.join(",", cc), String.join(",", bcc),
                            subject, content, contentType, Map.of());
            return new Status(Status.OK, "OK", null);
        }
        catch (MessagingException e)
        {
            return new Status(Status.ERROR, "MAIL_NOT_SENT", e.getMessage());
        }
    }
}

// Host stand-in: the mail service. It renders a mail template and sends mails over SMTP with
// angus-mail, to the server of the setting dralelor.SMTPServer (host or host:port, read at each
// send).
//
// The template renderer is a plain stand-in: the template is the file of that name in the folder
// of the setting dralelor.mailTemplates, or in its subfolder named after the template's language
// where that has one. "${Name}" is replaced by the value of Name in the current pipeline
// dictionary (empty where there is none). Leading "Name: value" lines up to the first empty line
// are the mail's headers ("Subject" is its subject, "Content-Type" the body's type); the rest is the
// body.
package com.dralelor.beehive.core.capi.mail;

import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.core.capi.template.TemplateIdentifier;

import jakarta.mail.Message.RecipientType;
import jakarta.mail.MessagingException;
import jakarta.mail.Session;
import jakarta.mail.Transport;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component("MailProvider")
public class MailProvider
{
    public static final String DICTIONARY = "PipelineDictionary";

    private static final Pattern VALUE = Pattern.compile("\\$\\{(\\w+)\\}");
    private static final Pattern HEADER = Pattern.compile("([\\w-]+):\\s*(.*)");

    private final Environment environment;

    public MailProvider(Environment environment)
    {
        this.environment = environment;
    }

    /**
     * The rendered mail, or null where there is no such template.
     */
    public Mail processTemplate(TemplateIdentifier template) throws IOException
    {
        Path folder = Path.of(environment.getProperty("dralelor.mailTemplates", "templates"));
        Path file = folder.resolve(Objects.toString(template.getLanguage(), "")).resolve(template.getName());
        if (!Files.isRegularFile(file))
        {
            file = folder.resolve(template.getName());
        }
        if (!Files.isRegularFile(file))
        {
            return null;
        }
        PipelineDictionary dictionary = (PipelineDictionary)Request.getCurrent().getObject(DICTIONARY);
        Matcher values = VALUE.matcher(Files.readString(file));
        String text = values.replaceAll(m -> Matcher.quoteReplacement(Objects.toString(dictionary.get(m.group(1)), "")));
        Map<String, String> headers = new LinkedHashMap<>();
        String[] lines = text.split("\r?\n", -1);
        int i = 0;
        for (Matcher header; i < lines.length && (header = HEADER.matcher(lines[i])).matches(); i++)
        {
            headers.put(header.group(1), header.group(2));
        }
        if (!headers.isEmpty() && i < lines.length && lines[i].isEmpty())
        {
            i++;
        }
        String body = String.join("\n", java.util.Arrays.asList(lines).subList(i, lines.length));
        return new Mail(headers.remove("Subject"), headers, body);
    }

    /**
     * Sends the rendered mail; to, cc and bcc may each hold several addresses, separated by commas.
     * False where the mail could not be sent.
     */
    public boolean sendMail(Mail mail, String subject, String to, String cc, String bcc, String from)
    {
        Map<String, String> headers = new LinkedHashMap<>(mail.getHeaders());
        String type = Objects.toString(headers.remove("Content-Type"), "text/plain; charset=UTF-8");
        try
        {
            send(from, to, cc, bcc, subject, mail.getBody(), type, headers);
            return true;
        }
        catch (MessagingException e)
        {
            Logger.error(this, "Mail not sent: {}", e.toString());
            return false;
        }
    }

    /**
     * Sends one mail to the SMTP server of the setting dralelor.SMTPServer.
     */
    public void send(String from, String to, String cc, String bcc, String subject, String body, String contentType,
                    Map<String, String> headers) throws MessagingException
    {
        String[] server = environment.getProperty("dralelor.SMTPServer", "").split(":");
        Properties properties = new Properties();
        properties.put("mail.smtp.host", server[0]);
        properties.put("mail.smtp.port", server.length > 1 ? server[1] : "25");
        MimeMessage message = new MimeMessage(Session.getInstance(properties));
        if (from != null)
        {
            message.setFrom(new InternetAddress(from));
        }
        Object[][] recipientsByType = { { RecipientType.TO, to }, { RecipientType.CC, cc }, { RecipientType.BCC, bcc } };
        for (Object[] recipients : recipientsByType)
        {
            if (recipients[1] != null)
            {
                message.setRecipients((RecipientType)recipients[0], InternetAddress.parse((String)recipients[1]));
            }
        }
        message.setSubject(subject, "UTF-8");
        message.setContent(body, contentType);
        for (Map.Entry<String, String> header : headers.entrySet())
        {
            message.setHeader(header.getKey(), header.getValue());
        }
        Transport.send(message);
    }
}

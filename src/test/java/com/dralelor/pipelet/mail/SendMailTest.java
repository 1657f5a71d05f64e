/*
 * Starts one SMTP server on a free loopback port for the whole class and points the
 * dralelor.SMTPServer property at it. Mail is then sent from a script through dw.net.Mail and
 * through the mail.SendMail pipelet, and the received messages are checked. Both tests deliver to
 * the same server, so received picks a message by its first recipient.
 */
package com.dralelor.pipelet.mail;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.host.ScriptHost;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import jakarta.mail.Message.RecipientType;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Mails from a script (dw.net.Mail) and from the SendMail pipelet reach an SMTP server on this machine.
 */
class SendMailTest
{
    /**
     * Port 0 with dynamicPort lets the server choose a free port; the real port is only known
     * after start.
     */
    private static final GreenMail server = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort());

    @BeforeAll
    static void start()
    {
        server.start();
        // This line must come after start, because it reads the port the server actually bound.
        System.setProperty("dralelor.SMTPServer", "127.0.0.1:" + server.getSmtp().getPort());
    }

    @AfterAll
    static void stop()
    {
        server.stop();
    }

    /**
     * Waits up to five seconds for at least one message; if the wait times out, its result is
     * ignored and the scan below fails instead. The messages returned for the address are scanned,
     * and the first whose first recipient equals it is returned; otherwise an AssertionError is
     * thrown.
     */
    private static MimeMessage received(String to) throws Exception
    {
        server.waitForIncomingEmail(5000, 1);
        for (MimeMessage message : server.getReceivedMessagesForDomain(to))
        {
            if (message.getAllRecipients()[0].toString().equals(to))
            {
                return message;
            }
        }
        throw new AssertionError("no mail to " + to);
    }

    @Test
    void scriptSendsAMailAndAMailWithoutRecipientGivesAnErrorStatus() throws Exception
    {
        // The second mail has no recipient, and its send returns a Status instead of throwing. The
        // script joins the To list, whether the first send was OK, and whether the second was an
        // error.
        Object result = new ScriptHost("SendMailTest").run("var m = new dw.net.Mail(); m.addTo('ann@script.test').addCc('cy@script.test');"
            + " m.setFrom('shop@script.test').setSubject('Hi').setContent('Body text');"
            + " var none = new dw.net.Mail().setFrom('shop@script.test').setSubject('x').setContent('y').send();"
            + " [m.getTo().__impl(), m.send().isOK(), none.isError()].join()", "test");
        assertEquals("[ann@script.test],true,true", result);
        MimeMessage mail = received("ann@script.test");
        assertEquals("Hi", mail.getSubject());
        assertEquals("Body text", mail.getContent().toString().trim());
        assertArrayEquals(InternetAddress.parse("cy@script.test"), mail.getRecipients(RecipientType.CC));
        assertArrayEquals(InternetAddress.parse("shop@script.test"), mail.getFrom());
    }

    @Test
    void pipeletSendsTheRenderedTemplateReportsAMailNotSentAndNeedsASender(@TempDir Path templates) throws Exception
    {
        // The template folder is set before the host is created, so the pipelet looks up
        // MailTemplate in the temp folder.
        System.setProperty("dralelor.mailTemplates", templates.toString());
        // In this template, the DW_CC line becomes a CC recipient, X-Order becomes a header, and
        // the blank line starts the body. The ${...} placeholders are filled from the pipelet
        // inputs, so ${OrderNo} gives "42" and ${Name} gives "Bob".
        Files.writeString(templates.resolve("confirm.txt"), "DW_CC: cc@pipelet.test\nX-Order: ${OrderNo}\n\nHello ${Name}!\n");
        ScriptHost host = new ScriptHost("SendMailTest");
        assertEquals(1, host.pipelet("mail.SendMail", Map.of("MailFrom", "shop@pipelet.test", "MailTo", "bob@pipelet.test",
                        "MailSubject", "Your order", "MailTemplate", "confirm.txt", "Name", "Bob", "OrderNo", "42"), Map.of()));
        MimeMessage mail = received("bob@pipelet.test");
        assertEquals("Your order", mail.getSubject());
        assertEquals("Hello Bob!", mail.getContent().toString().trim());
        assertEquals("42", mail.getHeader("X-Order", null));
        assertArrayEquals(InternetAddress.parse("cc@pipelet.test"), mail.getRecipients(RecipientType.CC));
        assertEquals(SendMail.MAIL_SENT, host.getDictionary().get("MailResult"));
        // MailFrom and the other inputs remain in the dictionary from the previous run; only the
        // missing template makes this run take exit 2 with MAIL_NOT_SENT.
        assertEquals(2, host.pipelet("mail.SendMail", Map.of("MailTemplate", "missing.txt"), Map.of()));
        assertEquals(SendMail.MAIL_NOT_SENT, host.getDictionary().get("MailResult"));
        host.getDictionary().remove("MailFrom");
        // With MailFrom removed, the pipelet throws instead of taking the error exit.
        assertThrows(PipeletExecutionException.class, () -> host.pipelet("mail.SendMail", Map.of(), Map.of()));
    }
}

package dw.net;

import com.dralelor.beehive.core.capi.mail.SendEMail;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.kernel.spring.BeanRef;

import dw.system.Status;
import dw.util.List;
import dw.value.MimeEncodedText;

import javax.inject.Provider;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Sends an email using MIME encoded content.
 * 
 * <pre>
 * mail.setSubject(&quot;My Subject&quot;);
 * mail.setContent(&quot;My Message Content&quot;);
 * mail.addTo(&quot;to@example.com&quot;);
 * mail.setFrom(&quot;from@example.com&quot;);
 * Status mailStatus = mail.send();
 * </pre>
 */
public class Mail extends Adapter2<SendEMail, Mail.Factory> {
    private static final Provider<Factory> factory = new BeanRef<>(Factory.class);

    /**
     * Supplies the list and status factories that the address getters and send() use to wrap their
     * results.
     */
    public static class Factory extends SimpleAdapterFactory<Mail, SendEMail> {
        @Autowired
        private List.Factory listFactory;
        @Autowired
        private Status.Factory statusFactory;

        public List.Factory getListFactory() {
            return listFactory;
        }

        public Status.Factory getStatusFactory() {
            return statusFactory;
        }

        @Override
        public Mail ctor(SendEMail iobj) {
            return new Mail(this, iobj);
        }
    }

    /**
     * Binds this adapter to an existing SendEMail. All getters and setters below read and write
     * that one object.
     */
    protected Mail(Factory factory, SendEMail obj) {
        super(factory, obj);
    }

    /**
     * Starts a new, empty SendEMail with the factory from the kernel, as HTTPClient and FTPClient
     * do. Every setter fills this message before send().
     */
    public Mail() {
        this(factory.get(), new SendEMail());
    }

    /**
     * Returns the from header address of this email message.
     *
     * @return the from header address.
     */
    public String getFrom() {
        return __impl().getFrom();
    }

    /**
     * Sets the from header address of this email message.
     *
     * @param from
     *            the from header address. This must be a valid e-mail address.
     * @return this instance for chaining.
     */
    public Mail setFrom(String from) {
        __impl().setFrom(from);
        // Setters return this so calls can chain, as in the class example.
        return this;
    }

    /**
     * Returns the to header address of this email message.
     *
     * @return the to header address.
     */
    public List getTo() {
        // The underlying address list is wrapped by the factory's list factory, so scripts get a
        // dw.util.List rather than a java.util.List.
        return (List) __factory().getListFactory().wrap(__impl().getTo());
    }

    /**
     * Sets the to header address of this email message. Each element in the "to" list must be a valid e-mail address.
     *
     * @param to
     *            the to header addresses.
     * @return this instance for chaining.
     */
    public Mail setTo(List to) {
        __impl().setTo((java.util.List) to.__impl());
        // to.__impl() is called before anything is set, so a null list fails there. The script
        // List is handed over as its underlying java.util.List.
        return this;
    }

    /**
     * Adds a new To header address to the email message.
     *
     * @param to
     *            the address to add to the To header.
     * @return this instance for chaining.
     */
    public Mail addTo(String to) {
        __impl().addTo(to);
        // Appends a single address. Call it once per recipient to build up the To header.
        return this;
    }

    /**
     * Returns the cc header address of this email message.
     *
     * @return the cc header address.
     */
    public List getCc() {
        // Wrapped the same way as getTo, through the factory's list factory.
        return (List) __factory().getListFactory().wrap(__impl().getCc());
    }

    /**
     * Sets the cc header address of this email message. Each element in the cc list must be a valid e-mail address.
     *
     * @param cc
     *            the cc header addresses.
     * @return this instance for chaining.
     */
    public Mail setCc(List cc) {
        __impl().setCc((java.util.List) cc.__impl());
        return this;
    }

    /**
     * Adds a new cc header address to the email message.
     *
     * @param cc
     *            the address to add to the cc header.
     * @return this instance for chaining.
     */
    public Mail addCc(String cc) {
        __impl().addCc(cc);
        return this;
    }

    /**
     * Returns the bcc header address of this email message.
     *
     * @return the bcc header address.
     */
    public List getBcc() {
        // Wrapped the same way as getTo, through the factory's list factory.
        return (List) __factory().getListFactory().wrap(__impl().getBcc());
    }

    /**
     * Sets the bcc header address of this email message. Each element in the bcc list must be a valid e-mail address.
     *
     * @param bcc
     *            the bcc header addresses.
     * @return this instance for chaining.
     */
    public Mail setBcc(List bcc) {
        __impl().setBcc((java.util.List) bcc.__impl());
        return this;
    }

    /**
     * Adds a new bcc header address to the email message.
     *
     * @param bcc
     *            the address to add to the bcc header.
     * @return this instance for chaining.
     */
    public Mail addBcc(String bcc) {
        __impl().addBcc(bcc);
        return this;
    }

    /**
     * Returns the subject header of this email message.
     *
     * @return the subject header.
     */
    public String getSubject() {
        return __impl().getSubject();
    }

    /**
     * Sets the subject of this email message.
     *
     * @param subject
     *            the new subject header.
     * @return this instance for chaining.
     */
    public Mail setSubject(String subject) {
        __impl().setSubject(subject);
        return this;
    }

    /**
     * Sets the content of this email message.
     *
     * @param content
     *            the new content.
     * @return this instance for chaining.
     */
    public Mail setContent(String content) {
        __impl().setContent(content);
        // This overload passes no mime type or encoding. Use the three-argument form to choose
        // them.
        return this;
    }

    /**
     * Sets the content of this email message. Unlike the setContent(content) method above, this method encodes
     * the content of this mail, as specified by the mimeType and encoding.
     *
     * @param content
     *            the new content.
     * @param mimeType
     *            the e-mail content-type.
     * @param encoding
     *            the character encoding used to encode the message.
     * @return this instance for chaining.
     */
    public Mail setContent(String content, String mimeType, String encoding) {
        __impl().setContent(content, mimeType, encoding);
        return this;
    }

    /**
     * Sets the mime encoded text of this email. This method allows to create mails, which have mime-encoded body and
     * header.
     *
     * @param mimeEncodedText
     *            the mime-encoded content.
     * @return this instance for chaining.
     */
    public Mail setContent(MimeEncodedText mimeEncodedText) {
        __impl().setContent(mimeEncodedText.__impl());
        // The argument is unwrapped to the platform MimeEncodedText, so a null argument fails
        // before anything is set.
        return this;
    }

    /**
     * Sends this email.
     *
     * @return the status of this send mail operation.
     */
    public Status send() {
        // The underlying send result is wrapped by the status factory, so scripts receive a
        // dw.system.Status.
        return __factory().getStatusFactory().ctor(__impl().send());
    }
}

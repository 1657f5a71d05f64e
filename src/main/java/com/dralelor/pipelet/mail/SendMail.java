package com.dralelor.pipelet.mail;

import com.dralelor.beehive.core.capi.localization.LocaleInformation;
import com.dralelor.beehive.core.capi.localization.LocaleMgr;
import com.dralelor.beehive.core.capi.log.LogScope;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.mail.Mail;
import com.dralelor.beehive.core.capi.mail.MailProvider;
import com.dralelor.beehive.core.capi.naming.NamingMgr;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.core.capi.template.TemplateIdentifier;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;

/**
 * Pipelet sends a configurable mail.
 * <p>
 * All params are expected in pipeline dictionary.
 * <ul>
 * <em>Required Input Keys</em>:
 * <li><code>MailFrom : String</code> - Required: Sender email address.
 * <li><code>MailTemplate : String</code> - Required: Template name.
 * <em>Optional Input Keys</em>:
 * <li><code>MailTo : String</code> - Optional: Recipient email address.
 * <li><code>MailCC : String</code> - Optional: CC email address.
 * <li><code>MailBCC : String</code> - Optional: BCC email address.
 * <li><code>MailSubject : String</code> - Optional: Email subject, replaced by the subject of the email template if it has one.
 * <li><code>LocaleID : String</code> - Optional: Locale of the email, defaults to the language of the current request.
 * </ul>
 */
public class SendMail extends Pipelet
{
    /**
     * Mail was sent successfully
     */
    public static final String MAIL_SENT = "ok";

    /**
     * One of more required parameters MailFrom, MailTemplate were not set.
     */
    public static final String MAIL_MISSING_DATA = "missingData";

    /**
     * No mail service provider available or the 'dralelor.SMTPServer' param is missing.
     */
    public static final String MAIL_PROVIDER_NOT_AVAILABLE = "mailProviderNotAvailable";

    /**
     * Mail could not be sent
     */
    public static final String MAIL_NOT_SENT = "mailNotSent";

    // pipelet dictionary names for input and output params

    public static final String DN_MAIL_RESULT = "MailResult";

    public static final String DN_MAIL_CC = "MailCC";

    public static final String DN_MAIL_BCC = "MailBCC";

    public static final String DN_MAIL_TEMPLATE = "MailTemplate";

    public static final String DN_MAIL_SUBJECT = "MailSubject";

    public static final String DN_MAIL_FROM = "MailFrom";

    public static final String DN_MAIL_TO = "MailTo";

    public static final String DN_LOCALE_ID = "LocaleID";

    @Value("${dralelor.SMTPServer:}")
    private String mailServer;

    @Autowired
    private LocaleMgr localeMgr;

    @Override
    public int execute(PipelineDictionary pDictionary) throws PipeletExecutionException
    {
        String from = (String) pDictionary.get(DN_MAIL_FROM);
        String to = (String) pDictionary.get(DN_MAIL_TO);
        String cc = (String) pDictionary.get(DN_MAIL_CC);
        String bcc = (String) pDictionary.get(DN_MAIL_BCC);
        String template = (String) pDictionary.get(DN_MAIL_TEMPLATE);
        String subject = (String) pDictionary.get(DN_MAIL_SUBJECT);
        String localeID = (String) pDictionary.get(DN_LOCALE_ID);
        // Without an explicit locale the URL language of the current request is used, so the mail
        // follows the language of the page that triggered it.
        if (localeID == null)
        {
            localeID = Request.getCurrent().getURLLanguageID();
        }

        if (Logger.isLogScopeEnabled(LogScope.DEBUG))
        {
            Logger.debug(this, "{}: {}", DN_MAIL_FROM, from);
            Logger.debug(this, "{}: {}", DN_MAIL_TO, to);
            Logger.debug(this, "{}: {}", DN_MAIL_CC, cc);
            Logger.debug(this, "{}: {}", DN_MAIL_BCC, bcc);
            Logger.debug(this, "{}: {}", DN_MAIL_TEMPLATE, template);
            Logger.debug(this, "{}: {}", DN_MAIL_SUBJECT, subject);
            Logger.debug(this, "{}: {}", DN_LOCALE_ID, localeID);
        }

        // Only sender and template are required; a missing recipient may still be supplied by the
        // template's DW_TO header.
        if (from == null || template == null)
        {
            throw new PipeletExecutionException("Pipelet SendMail needs MailFrom and " + "MailTemplate parameter, (got MailFrom='" + from + "', MailTemplate='" + template + "').");
        }

        NamingMgr registry = NamingMgr.getInstance();
        MailProvider mailProvider = (MailProvider) registry.lookupProvider("MailProvider");
        // MAIL_SENT only once the provider took the mail; the result goes to MailResult.
        String result = MAIL_NOT_SENT;

        // mailServer defaults to an empty string, so an unset SMTP server counts as no provider.
        if (mailServer != null && !mailServer.isEmpty() && mailProvider != null)
        {

            // backup current locale and data locale
            Request currentRequest = Request.getCurrent();
            // The request locale and the data locale are saved because the template is rendered
            // under the mail's locale and both must be put back afterwards.
            LocaleInformation currentLocale = currentRequest.getLocale();
            LocaleInformation currentDataLocale = (LocaleInformation) pDictionary.get("CurrentDataLocale");

            TemplateIdentifier mailTemplate = new TemplateIdentifier(template);
            try
            {

                // set current language to email language
                mailTemplate.setLanguage(localeID);
                // An unknown locale leaves request and data locale unchanged, but the template
                // language was already set to it above.
                LocaleInformation newLocale = localeMgr.getLocaleByID(localeID);

                if (newLocale != null)
                {
                    currentRequest.setLocale(newLocale);
                    pDictionary.put("CurrentDataLocale", newLocale);
                }
                else
                {
                    Logger.error(this, "The localeID '{}' is invalid and therefore is not applied!", localeID);
                }

                Mail mail = mailProvider.processTemplate(mailTemplate);
                if (mail != null)
                {
                    // subject and headers of the processed template override the given values
                    if (mail.getMailSubject() != null)
                    {
                        subject = mail.getMailSubject();
                    }

                    // Headers set by the template win over dictionary values and are stripped so
                    // they are not sent as real headers.
                    to = consumeHeaderOrUseDefault("DW_TO", mail, to);
                    from = consumeHeaderOrUseDefault("DW_FROM", mail, from);
                    cc = consumeHeaderOrUseDefault("DW_CC", mail, cc);
                    bcc = consumeHeaderOrUseDefault("DW_BCC", mail, bcc);

                    if (Logger.isLogScopeEnabled(LogScope.DEBUG))
                    {
                        Logger.debug(this, "from: {}", from);
                        Logger.debug(this, "to: {}", to);
                        Logger.debug(this, "cc: {}", cc);
                        Logger.debug(this, "bcc: {}", bcc);
                        Logger.debug(this, "subject: {}", subject);
                    }

                    // A null subject is sent as an empty string; a false result only means the
                    // mail did not reach the internal queue.
                    if (mailProvider.sendMail(mail, subject == null ? "" : subject, to, cc, bcc, from))
                    {
                        Logger.debug(this, "Mail successfully sent.");
                        result = MAIL_SENT;
                    }
                    else
                    {
                        Logger.error(this, "Mail could not be added to internal queue!");
                    }
                }
                else
                {
                    Logger.error(this, "Mail object for mail template '{}' could not be created!", mailTemplate);
                }
            }
            catch (Exception e)
            {
                Logger.error(this, "Exception sending mail", new Object[] { e });
            }
            finally
            {

                // restore locale and data locale
                currentRequest.setLocale(currentLocale);
                // The data locale is put back even when it was null at the start, which leaves a
                // null entry rather than removing the key.
                pDictionary.put("CurrentDataLocale", currentDataLocale);
            }
        }
        else
        {
            // Without a provider nothing is sent, and the pipelet takes its error exit.
            Logger.warn(this, "Mail provider not available!");
            result = MAIL_PROVIDER_NOT_AVAILABLE;
        }
        pDictionary.put(DN_MAIL_RESULT, result);
        return MAIL_SENT.equals(result) ? PIPELET_NEXT : PIPELET_ERROR;
    }

    /**
     * Returns the template header if present and removes it from the mail as a side effect;
     * otherwise returns the given default, which may be null.
     */
    private String consumeHeaderOrUseDefault(String headerKey, Mail mail, String defaultValue)
    {
        String result = (String) mail.getHeaderValue(headerKey);
        if (result == null)
        {
            result = defaultValue;
        }
        else
        {
            // the header value is used, so remove the header from the mail
            mail.removeHeader(headerKey);
        }
        return result;
    }
}

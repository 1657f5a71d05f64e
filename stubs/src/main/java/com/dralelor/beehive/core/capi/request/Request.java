// Host stand-in: the current request of this thread, on one site, with its session and the
// request's own values (such as "_SCHEME" and "_HOST").
package com.dralelor.beehive.core.capi.request;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.localization.LocaleInformation;

import java.util.HashMap;
import java.util.Map;

public class Request
{
    private static final ThreadLocal<Request> current = new ThreadLocal<>();

    private final Domain site;
    private final Session session;
    private final Map<String, Object> objects = new HashMap<>();
    private LocaleInformation locale = new LocaleInformation("default");

    public Request(Domain site, Session session)
    {
        this.site = site;
        this.session = session;
    }

    public static Request getCurrent()
    {
        return current.get();
    }

    /**
     * Makes the request the current one of this thread; null ends it.
     */
    public static void setCurrent(Request request)
    {
        current.set(request);
    }

    public Domain getSite()
    {
        return site;
    }

    public Session getSession()
    {
        return session;
    }

    public Object getObject(String name)
    {
        return objects.get(name);
    }

    public void putObject(String name, Object value)
    {
        objects.put(name, value);
    }

    public LocaleInformation getLocale()
    {
        return locale;
    }

    public void setLocale(LocaleInformation locale)
    {
        this.locale = locale;
    }

    /**
     * The ID of the request's locale, as URLs name it.
     */
    public String getURLLanguageID()
    {
        return locale.getID();
    }
}

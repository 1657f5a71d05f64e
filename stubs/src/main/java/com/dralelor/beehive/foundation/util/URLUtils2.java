// Host stand-in: the URL builder. It builds URLs from the current request (scheme and host: its
// values "_SCHEME" and "_HOST", unless a scheme or host is given; its site and locale) in a form of
// its own, relative or absolute ("<scheme>://<host>" before the path):
//   a pipeline       /<site domain>/<locale ID>/<pipeline>-<start node>?<name>=<value>&...
//   a static file    /<site domain>/<locale ID>/static[/<context>]/<path>  (an image: with its
//                    transformation's values as query)
//   the web root     /<site domain>/<locale ID>  (also the home page); the continue URL: .../continue
//   a session redirect to a URL on another host: .../session-redirect?url=<URL>, https unless HTTP only.
package com.dralelor.beehive.foundation.util;

import com.dralelor.beehive.core.capi.request.Request;
import com.dralelor.beehive.core.internal.url.URLAction;
import com.dralelor.beehive.core.internal.url.URLObj;
import com.dralelor.beehive.core.internal.url.URLParameterSet;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.stereotype.Component;

@Component
public class URLUtils2
{
    private static String root(Request request)
    {
        return "/" + request.getSite().getDomainName() + "/" + request.getURLLanguageID();
    }

    private static URLObj abs(Request request, String scheme, String host, String path)
    {
        return new URLObj((scheme == null ? request.getObject("_SCHEME") : scheme) + "://"
            + (host == null ? request.getObject("_HOST") : host) + path);
    }

    private static String action(Request request, URLAction action, URLParameterSet parameters)
    {
        return root(request) + "/" + action.getPath() + (parameters == null ? "" : parameters.toQuery());
    }

    private static String file(Request request, String context, String relPath)
    {
        return root(request) + "/static" + (context == null ? "" : "/" + context) + "/" + relPath.replaceFirst("^/", "");
    }

    public URLObj webRoot(Request request)
    {
        return new URLObj(root(request));
    }

    public URLObj absWebRoot(Request request)
    {
        return abs(request, null, null, root(request));
    }

    public URLObj httpWebRoot(Request request)
    {
        return abs(request, "http", null, root(request));
    }

    public URLObj httpsWebRoot(Request request)
    {
        return abs(request, "https", null, root(request));
    }

    public URLObj continueURL(Request request)
    {
        return new URLObj(root(request) + "/continue");
    }

    public URLObj httpContinue(Request request)
    {
        return abs(request, "http", null, root(request) + "/continue");
    }

    public URLObj httpsContinue(Request request)
    {
        return abs(request, "https", null, root(request) + "/continue");
    }

    public URLObj url(Request request, URLAction action, URLParameterSet parameters)
    {
        return new URLObj(action(request, action, parameters));
    }

    public URLObj abs(Request request, URLAction action, URLParameterSet parameters)
    {
        return abs(request, null, null, action(request, action, parameters));
    }

    public URLObj http(Request request, URLAction action, URLParameterSet parameters)
    {
        return abs(request, "http", null, action(request, action, parameters));
    }

    public URLObj https(Request request, URLAction action, URLParameterSet parameters)
    {
        return abs(request, "https", null, action(request, action, parameters));
    }

    public URLObj staticURL(Request request, String context, String relPath)
    {
        return new URLObj(file(request, context, relPath));
    }

    public URLObj absStatic(Request request, String context, String relPath)
    {
        return abs(request, null, null, file(request, context, relPath));
    }

    public URLObj httpStatic(Request request, String context, String relPath)
    {
        return abs(request, "http", null, file(request, context, relPath));
    }

    public URLObj httpsStatic(Request request, String context, String relPath)
    {
        return abs(request, "https", null, file(request, context, relPath));
    }

    public URLObj httpStatic(Request request, String host, String context, String relPath)
    {
        return abs(request, "http", host, file(request, context, relPath));
    }

    public URLObj httpsStatic(Request request, String host, String context, String relPath)
    {
        return abs(request, "https", host, file(request, context, relPath));
    }

    public URLObj absImage(Request request, String scheme, String context, String relPath, Map<String, Object> transform)
    {
        return absImage(request, scheme, null, context, relPath, transform, true);
    }

    /**
     * The last argument has no use here.
     */
    public URLObj absImage(Request request, String scheme, String host, String context, String relPath,
                    Map<String, Object> transform, boolean unused)
    {
        URLParameterSet parameters = new URLParameterSet();
        new TreeMap<>(transform == null ? Map.of() : transform).forEach((name, value) -> parameters.addURLParameter(name, String.valueOf(value)));
        return abs(request, scheme, host, file(request, context, relPath) + parameters.toQuery());
    }

    public URLObj sessionRedirect(String host, URLObj url, boolean notHttpOnly)
    {
        Request request = Request.getCurrent();
        return abs(request, notHttpOnly ? "https" : "http", host, root(request) + "/session-redirect"
            + (url == null ? "" : "?url=" + URLEncoder.encode(url.toString(), StandardCharsets.UTF_8)));
    }

    public URLObj home(String scheme)
    {
        Request request = Request.getCurrent();
        return scheme == null ? webRoot(request) : abs(request, scheme, null, root(request));
    }
}

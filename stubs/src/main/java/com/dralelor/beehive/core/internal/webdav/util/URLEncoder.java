// Host stand-in: the encoder of URL path segments, handed on to Guava's escaper.
package com.dralelor.beehive.core.internal.webdav.util;

import com.google.common.net.UrlEscapers;

public class URLEncoder
{
    public String encode(String segment)
    {
        return UrlEscapers.urlPathSegmentEscaper().escape(segment);
    }
}

// Host stand-in: the parameters of a URL's query, in the order they were added.
package com.dralelor.beehive.core.internal.url;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class URLParameterSet
{
    private final List<URLParameter> parameters = new ArrayList<>();

    public void addURLParameter(URLParameter parameter)
    {
        parameters.add(parameter);
    }

    public void addURLParameter(String name, String value)
    {
        parameters.add(new URLParameter(name, value));
    }

    /**
     * The query, "?name=value&..." with names and values URL-encoded; empty without parameters.
     */
    public String toQuery()
    {
        StringBuilder query = new StringBuilder();
        for (URLParameter parameter : parameters)
        {
            query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(parameter.name, StandardCharsets.UTF_8))
                            .append('=').append(URLEncoder.encode(parameter.value, StandardCharsets.UTF_8));
        }
        return query.toString();
    }
}

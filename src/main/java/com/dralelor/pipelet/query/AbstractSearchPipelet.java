package com.dralelor.pipelet.query;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;

/**
 * Base of the search pipelets. The search expression is the dictionary's QueryString, a query with
 * placeholders {0}, {1}, ...; the value of placeholder {n} is the dictionary's QueryParameter<n>.
 * The sort expression is the dictionary's SortString (attributes, each with asc or desc).
 */
public abstract class AbstractSearchPipelet extends Pipelet {
    /**
     * These are the dictionary keys the search pipelets read. Placeholder n's value is under
     * "QueryParameter" plus n.
     */
    public static final String DN_QUERY_STRING = "QueryString";

    public static final String DN_QUERY_PARAMETER = "QueryParameter";

    public static final String DN_SORT_STRING = "SortString";

    /**
     * The search expression, null if the dictionary has none (or a blank one); fills each slot n of
     * params with the dictionary's QueryParameter<n>.
     */
    protected String buildSearchExpression(PipelineDictionary dict, Object[] params) {
        // The length of params decides how many QueryParameter<n> keys are read. The slots are
        // filled even when the query string turns out blank.
        for (int i = 0; i < params.length; i++) {
            params[i] = dict.get(DN_QUERY_PARAMETER + i);
        }
        return text(dict.get(DN_QUERY_STRING));
    }

    /**
     * The sort expression, null if the dictionary has none (or a blank one).
     */
    protected String buildSortExpression(PipelineDictionary dict) {
        return text(dict.get(DN_SORT_STRING));
    }

    /**
     * Null or blank gives null. Anything else is turned into text and trimmed, so "  name asc "
     * gives "name asc".
     */
    private static String text(Object value) {
        return value == null || value.toString().isBlank() ? null : value.toString().trim();
    }
}
